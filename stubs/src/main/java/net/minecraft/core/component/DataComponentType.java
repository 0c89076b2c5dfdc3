// Stand-in for the game: the type of an item data component, with its save and network codecs when it has them.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public interface DataComponentType<T> {
    Codec<T> codec();

    StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec();

    static <T> Builder<T> builder() {
        return new Builder<>();
    }

    class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        // Told apart by identity.
        public DataComponentType<T> build() {
            Codec<T> codec = this.codec;
            // Stays null when unset, where the game derives a network codec from the save codec
            // and requires one of them.
            StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec = this.streamCodec;
            return new DataComponentType<>() {
                public Codec<T> codec() { return codec; }

                public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
            };
        }
    }
}
