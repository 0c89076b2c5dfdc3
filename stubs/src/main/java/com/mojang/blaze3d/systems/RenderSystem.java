// Stand-in for the game: the render state the mod sets; there is no GL, so it is not kept.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    // Sets GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, the only blend function the stand-in draws with.
    public static void defaultBlendFunc() {
    }
}
