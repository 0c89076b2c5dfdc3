// Stand-in for the game: changes to a component map, each type set to a value or removed (empty).
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
    public static final StreamCodec<RegistryFriendlyByteBuf, DataComponentPatch> STREAM_CODEC =
            StreamCodec.of(DataComponentPatch::write, DataComponentPatch::read);
    final Map<DataComponentType<?>, Optional<?>> map;

    DataComponentPatch(Map<DataComponentType<?>, Optional<?>> map) {
        this.map = map;
    }

    /**
     * Writes one total count, then each type as a resource location with a presence flag, where
     * the game writes separate added and removed counts and types by numeric id.
     */
    private static void write(RegistryFriendlyByteBuf buffer, DataComponentPatch patch) {
        buffer.writeVarInt(patch.map.size());
        patch.map.forEach((type, value) -> {
            buffer.writeResourceLocation(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type));
            buffer.writeBoolean(value.isPresent());
            value.ifPresent(v -> ((StreamCodec<? super RegistryFriendlyByteBuf, Object>) type.streamCodec()).encode(buffer, v));
        });
    }

    private static DataComponentPatch read(RegistryFriendlyByteBuf buffer) {
        Map<DataComponentType<?>, Optional<?>> map = new LinkedHashMap<>();
        for (int i = buffer.readVarInt(); i > 0; i--) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(buffer.readResourceLocation());
            map.put(type, buffer.readBoolean() ? Optional.of(type.streamCodec().decode(buffer)) : Optional.empty());
        }
        return new DataComponentPatch(map);
    }

    public boolean isEmpty() { return map.isEmpty(); }
}
