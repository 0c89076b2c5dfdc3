// Stand-in for the game: factories for block shapes.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

public final class Shapes {
    public static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)) {}; }
}
