// Stand-in for the game: changes to a component map, each type set to a value or removed.
package net.minecraft.core.component;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC =
            StreamCodec.of(DataComponentPatch::write, DataComponentPatch::read);
    private final Map<DataComponentType<?>, Optional<?>> map;

    DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
        this.map = map;
    }

    public static Builder builder() {
        return new Builder();
    }

    // null: the patch leaves the type alone; empty: the patch removes it.
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> Optional<? extends T> get(DataComponentType<? extends T> type) {
        return (Optional<? extends T>) map.get(type);
    }

    // Each change as: type id, whether it sets a value, and the value by the type's stream codec.
    @SuppressWarnings("unchecked")
    private static void write(RegistryFriendlyByteBuf buffer, DataComponentPatch patch) {
        buffer.writeVarInt(patch.size());
        patch.map.forEach((type, value) -> {
            ResourceLocation id = BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type);
            if (id == null || value.isPresent() && type.streamCodec() == null)
                throw new IllegalStateException("Component " + id + " cannot be sent");
            buffer.writeResourceLocation(id);
            buffer.writeBoolean(value.isPresent());
            value.ifPresent(v -> ((StreamCodec<? super RegistryFriendlyByteBuf, Object>) type.streamCodec()).encode(buffer, v));
        });
    }

    private static DataComponentPatch read(RegistryFriendlyByteBuf buffer) {
        Builder builder = builder();
        for (int i = buffer.readVarInt(); i > 0; i--) {
            ResourceLocation id = buffer.readResourceLocation();
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(id);
            if (type == null) throw new IllegalStateException("Unknown component " + id);
            builder.map.put(type, buffer.readBoolean() ? Optional.of(type.streamCodec().decode(buffer)) : Optional.empty());
        }
        return builder.build();
    }

    public Set<Map.Entry<DataComponentType<?>, Optional<?>>> entrySet() { return map.entrySet(); }

    public int size() { return map.size(); }

    public boolean isEmpty() { return map.isEmpty(); }

    @Override
    public boolean equals(Object o) { return this == o || o instanceof DataComponentPatch p && map.equals(p.map); }

    @Override
    public int hashCode() { return map.hashCode(); }

    @Override
    public String toString() { return "DataComponentPatch" + map; }

    public static class Builder {
        private final Map<DataComponentType<?>, Optional<?>> map = new LinkedHashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, Optional.of(value));
            return this;
        }

        public <T> Builder remove(DataComponentType<T> type) {
            map.put(type, Optional.empty());
            return this;
        }

        public DataComponentPatch build() {
            return map.isEmpty() ? EMPTY : new DataComponentPatch(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
        }
    }
}
