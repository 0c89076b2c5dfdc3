// Stand-in for the game: a reference to a value, usually a registry entry with its key.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    boolean isBound();

    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        public boolean isBound() { return true; }

        public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        protected Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public ResourceKey<T> key() { return key; }

        /**
         * Gives null for an unbound reference, where the game throws IllegalStateException.
         */
        public T value() { return value; }

        public boolean isBound() { return value != null; }

        public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
    }
}
