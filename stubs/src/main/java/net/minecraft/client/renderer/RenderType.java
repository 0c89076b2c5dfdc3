// Stand-in for the game: how something is drawn (named kind and texture; no GL state).
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    public static RenderType entityCutoutNoCull(ResourceLocation location) { return new RenderType(location); }

    public static RenderType entityTranslucentCull(ResourceLocation location) { return new RenderType(location); }

    public ResourceLocation texture() { return texture; }
}
