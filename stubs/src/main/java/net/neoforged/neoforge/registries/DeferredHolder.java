// Stand-in for NeoForge: a registry entry known by name before it is registered; resolves once it is.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;
    private Holder<R> holder;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }

    @Override
    public R value() {
        // An unbound entry gives IllegalStateException in this stub, where NeoForge throws
        // NullPointerException.
        if (!isBound()) throw new IllegalStateException("Trying to access unbound value: " + key);
        return holder.value();
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() { return (T) value(); }

    public ResourceLocation getId() { return key.location(); }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isBound() {
        if (holder == null) {
            Registry<R> registry = (Registry<R>) NeoForgeRegistries.byName(key.registry());
            if (registry != null) holder = registry.getHolder(key).orElse(null);
        }
        return holder != null && holder.isBound();
    }

    @Override
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof Holder<?> other && other.unwrapKey().map(key::equals).orElse(false);
    }

    @Override
    public int hashCode() { return key.hashCode(); }
}
