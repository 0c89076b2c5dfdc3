// Stand-in for the game: the render state the mod sets (blending only; no GL).
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    // Sets GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA, the only blend function the stand-in draws with.
    public static void defaultBlendFunc() {
    }

    public static boolean isBlendEnabled() { return blend; }
}
