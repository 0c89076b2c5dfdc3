// Stand-in for the game: the vertical extent of a level.
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getHeight();

    int getMinBuildHeight();
}
