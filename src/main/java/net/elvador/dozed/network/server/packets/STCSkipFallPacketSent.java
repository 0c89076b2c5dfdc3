/*
 * Wraps one boolean as a custom payload under the id dozed:server_skip_fall_sent. The codec writes
 * that flag as a single byte and reads it back into the record constructor.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record STCSkipFallPacketSent(boolean toggled) implements CustomPacketPayload {
    public static final Type<STCSkipFallPacketSent> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_skip_fall_sent"));

    /**
     * Only toggled is encoded. Since the record has no other state, nothing else needs to travel.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, STCSkipFallPacketSent> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, STCSkipFallPacketSent::toggled,
            STCSkipFallPacketSent::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // This type is the lookup key the networking layer uses to select STREAM_CODEC.
        return TYPE;
    }
}
