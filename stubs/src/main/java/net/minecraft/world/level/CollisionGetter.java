// Stand-in for the game: block collision queries (every block state here is an empty or a full cube).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public interface CollisionGetter extends BlockGetter {
    default Iterable<VoxelShape> getBlockCollisions(@Nullable Entity entity, AABB collisionBox) {
        List<VoxelShape> shapes = new ArrayList<>();
        for (int x = (int) Math.floor(collisionBox.minX); x <= (int) Math.floor(collisionBox.maxX); x++) {
            for (int y = (int) Math.floor(collisionBox.minY); y <= (int) Math.floor(collisionBox.maxY); y++) {
                for (int z = (int) Math.floor(collisionBox.minZ); z <= (int) Math.floor(collisionBox.maxZ); z++) {
                    AABB cube = new AABB(x, y, z, x + 1, y + 1, z + 1);
                    if (cube.intersects(collisionBox) && getBlockState(new BlockPos(x, y, z)).blocksMotion()) {
                        shapes.add(Shapes.create(cube));
                    }
                }
            }
        }
        return shapes;
    }
}
