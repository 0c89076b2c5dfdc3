// Stand-in for the game: a set of enabled (or required) feature flags, as a bit mask.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
    private final long mask;

    private FeatureFlagSet(long mask) { this.mask = mask; }

    public static FeatureFlagSet of() { return new FeatureFlagSet(0L); }

    public static FeatureFlagSet of(FeatureFlag flag, FeatureFlag... others) {
        long mask = flag.mask;
        for (FeatureFlag other : others) mask |= other.mask;
        return new FeatureFlagSet(mask);
    }

    public boolean isEmpty() { return this.mask == 0L; }

    public boolean isSubsetOf(FeatureFlagSet other) { return (this.mask & ~other.mask) == 0L; }
}
