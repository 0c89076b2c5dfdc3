// Stand-in for the game: the properties of a dimension (only those the stand-in uses).
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, boolean hasCeiling, int minY, int height,
                            int logicalHeight) {
    public boolean hasFixedTime() {
        return fixedTime.isPresent();
    }
}
