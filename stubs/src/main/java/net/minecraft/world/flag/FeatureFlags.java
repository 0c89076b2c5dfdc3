// Stand-in for the game: the vanilla feature flag and the default enabled set.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlag VANILLA = new FeatureFlag(0);
    public static final FeatureFlagSet DEFAULT_FLAGS = FeatureFlagSet.of(VANILLA);
}
