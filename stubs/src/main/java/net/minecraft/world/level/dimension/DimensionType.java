// Stand-in for the game: the properties of a dimension.
package net.minecraft.world.level.dimension;

import java.util.OptionalLong;

public record DimensionType(OptionalLong fixedTime, boolean hasSkyLight, int minY, int height) {
}
