// Stand-in for the game: a set of enabled (or required) feature flags.
package net.minecraft.world.flag;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class FeatureFlagSet {
    private final Set<FeatureFlag> flags;

    private FeatureFlagSet(Set<FeatureFlag> flags) {
        this.flags = Set.copyOf(flags);
    }

    public static FeatureFlagSet of() {
        return new FeatureFlagSet(Set.of());
    }

    public static FeatureFlagSet of(FeatureFlag flag, FeatureFlag... others) {
        Set<FeatureFlag> set = new HashSet<>(Arrays.asList(others));
        set.add(flag);
        return new FeatureFlagSet(set);
    }

    public boolean isEmpty() {
        return this.flags.isEmpty();
    }

    public boolean contains(FeatureFlag flag) {
        return this.flags.contains(flag);
    }

    public boolean isSubsetOf(FeatureFlagSet other) {
        return other.flags.containsAll(this.flags);
    }

    public FeatureFlagSet join(FeatureFlagSet other) {
        Set<FeatureFlag> set = new HashSet<>(this.flags);
        set.addAll(other.flags);
        return new FeatureFlagSet(set);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FeatureFlagSet other && this.flags.equals(other.flags);
    }

    @Override
    public int hashCode() {
        return this.flags.hashCode();
    }
}
