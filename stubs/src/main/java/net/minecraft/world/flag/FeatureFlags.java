// Stand-in for the game: the known feature flags and the default enabled set.
package net.minecraft.world.flag;

import net.minecraft.resources.ResourceLocation;

public class FeatureFlags {
    public static final FeatureFlag VANILLA = new FeatureFlag(ResourceLocation.withDefaultNamespace("vanilla"));
    public static final FeatureFlagSet VANILLA_SET = FeatureFlagSet.of(VANILLA);
    public static final FeatureFlagSet DEFAULT_FLAGS = VANILLA_SET;
}
