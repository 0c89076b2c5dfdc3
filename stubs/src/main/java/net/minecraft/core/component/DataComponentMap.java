// Stand-in for the game: a read-only map of data components.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public interface DataComponentMap {
    DataComponentMap EMPTY = builder().build();

    <T> T get(DataComponentType<? extends T> type);

    default boolean has(DataComponentType<?> type) {
        return get(type) != null;
    }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    static Builder builder() {
        return new Builder();
    }

    class Builder {
        private final Map<DataComponentType<?>, Object> map = new HashMap<>();

        public <T> Builder set(DataComponentType<T> type, T value) {
            map.put(type, value);
            return this;
        }

        public DataComponentMap build() {
            Map<DataComponentType<?>, Object> copy = new HashMap<>(map);
            // The built map is equal only to itself, where the game's built maps compare by
            // content, so prototype comparison in PatchedDataComponentMap.equals goes by identity
            // here.
            return new DataComponentMap() {
                public <T> T get(DataComponentType<? extends T> type) { return (T) copy.get(type); }
            };
        }
    }
}
