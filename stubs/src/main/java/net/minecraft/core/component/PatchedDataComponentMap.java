// Stand-in for the game: a component map made of a prototype (the item's defaults) and changes to it.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class PatchedDataComponentMap implements DataComponentMap {
    private final DataComponentMap prototype;
    private final Map<DataComponentType<?>, Optional<?>> patch = new HashMap<>();

    public PatchedDataComponentMap(DataComponentMap prototype) {
        this.prototype = prototype;
    }

    public static PatchedDataComponentMap fromPatch(DataComponentMap prototype, DataComponentPatch patch) {
        PatchedDataComponentMap map = new PatchedDataComponentMap(prototype);
        patch.map.forEach(map::setChange);
        return map;
    }

    @Override
    public <T> T get(DataComponentType<? extends T> type) {
        Optional<?> changed = patch.get(type);
        return changed != null ? (T) changed.orElse(null) : prototype.get(type);
    }

    public <T> T set(DataComponentType<? super T> type, T value) {
        T previous = (T) get(type);
        setChange(type, Optional.ofNullable(value));
        return previous;
    }

    private void setChange(DataComponentType<?> type, Optional<?> value) {
        if (value.equals(Optional.ofNullable(prototype.get(type)))) patch.remove(type);
        else patch.put(type, value);
    }

    public DataComponentPatch asPatch() {
        return patch.isEmpty() ? DataComponentPatch.EMPTY : new DataComponentPatch(Map.copyOf(patch));
    }

    public PatchedDataComponentMap copy() {
        return fromPatch(prototype, asPatch());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PatchedDataComponentMap m && prototype.equals(m.prototype) && patch.equals(m.patch);
    }

    @Override
    public int hashCode() { return prototype.hashCode() * 31 + patch.hashCode(); }
}
