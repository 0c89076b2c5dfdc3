// Stand-in for the game: packed light coordinates (block light in the low half, sky light in the high half).
package net.minecraft.client.renderer;

public class LightTexture {
    public static final int FULL_BRIGHT = 15 << 4 | 15 << 20;
}
