// Stand-in for NeoForge: a named capability: what it gives (type) and what a query passes (context).
package net.neoforged.neoforge.capabilities;

import net.minecraft.resources.ResourceLocation;

public abstract class BaseCapability<T, C> {
    private final ResourceLocation name;

    /**
     * typeClass and contextClass are dropped here, while NeoForge keeps them for typeClass() and
     * contextClass().
     */
    protected BaseCapability(ResourceLocation name, Class<T> typeClass, Class<C> contextClass) { this.name = name; }

    public final ResourceLocation name() { return name; }
}
