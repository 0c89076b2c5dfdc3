// Stand-in for the game: a feature that a world can enable, one bit of a flag set.
package net.minecraft.world.flag;

public final class FeatureFlag {
    final long mask;

    FeatureFlag(int bit) { this.mask = 1L << bit; }
}
