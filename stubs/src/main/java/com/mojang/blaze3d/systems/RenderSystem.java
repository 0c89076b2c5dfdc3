// Stand-in for the game: render state, recorded instead of sent to OpenGL.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    private static boolean blend;
    private static int[] blendFunc = {1, 0, 1, 0};

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA for colour; GL_ONE, GL_ZERO for alpha.
    public static void defaultBlendFunc() {
        blendFunc = new int[] {770, 771, 1, 0};
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static int[] getBlendFunc() {
        return blendFunc.clone();
    }
}
