// Stand-in for the game: something that is only present when its feature flags are enabled.
package net.minecraft.world.flag;

public interface FeatureElement {
    FeatureFlagSet requiredFeatures();

    default boolean isEnabled(FeatureFlagSet enabledFeatures) {
        return requiredFeatures().isSubsetOf(enabledFeatures);
    }
}
