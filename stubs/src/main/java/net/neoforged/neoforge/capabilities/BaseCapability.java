// Stand-in for NeoForge: a named capability: what it gives (type) and what a query passes (context).
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public abstract class BaseCapability<T, C> {
    private final ResourceLocation name;
    private final Class<T> typeClass;
    private final Class<C> contextClass;

    protected BaseCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) {
        this.name = name;
        this.typeClass = typeClass;
        this.contextClass = contextClass;
    }

    public final ResourceLocation name() {
        return name;
    }

    public final Class<T> typeClass() {
        return typeClass;
    }

    public final Class<C> contextClass() {
        return contextClass;
    }

    // Capabilities of one kind are unique by name, type and context, as in the game.
    static <K extends BaseCapability<?, ?>> K intern(java.util.Map<ResourceLocation, K> known, K fresh) {
        synchronized (known) {
            K old = known.putIfAbsent(fresh.name(), fresh);
            if (old == null) return fresh;
            if (old.typeClass() != fresh.typeClass() || old.contextClass() != fresh.contextClass())
                throw new IllegalArgumentException("Capability " + fresh.name() + " already exists with other classes");
            return old;
        }
    }
}
