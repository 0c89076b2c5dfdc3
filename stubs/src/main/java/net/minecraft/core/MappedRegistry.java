// Stand-in for the game: a registry kept in maps; with a default id (the defaulted subclass) unknown ids give the default.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps no numeric ids, tags or frozen state, unlike the game's registry.
 */
public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    ResourceLocation defaultKey;

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * A second entry with the same id or value replaces the first here, where the game throws on
     * duplicates and on a frozen registry.
     */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(entryKey, value);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    public ResourceLocation getKey(T value) {
        return getResourceKey(value).map(ResourceKey::location).orElse(defaultKey);
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    public T get(ResourceLocation name) {
        return getOptional(name).orElseGet(() -> defaultKey == null ? null : getOptional(defaultKey).orElse(null));
    }

    public Optional<T> getOptional(ResourceLocation name) {
        return Optional.ofNullable(byLocation.get(name)).map(Holder::value);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byLocation.get(entryKey.location()));
    }

    public Stream<Holder.Reference<T>> holders() { return byLocation.values().stream(); }

    public Iterator<T> iterator() { return stream().iterator(); }
}
