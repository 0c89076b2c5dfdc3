// Stand-in for the game: how a block is rendered.
package net.minecraft.world.level.block;

public enum RenderShape {
    /**
     * Only MODEL exists here; the game also has INVISIBLE.
     */
    MODEL
}
