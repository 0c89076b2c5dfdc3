// Stand-in for the game: a named feature that a world can enable.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

public final class FeatureFlag {
    private final ResourceLocation name;

    FeatureFlag(ResourceLocation name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name.toString();
    }
}
