// Stand-in for the game: a hit on a block face.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos blockPos;
    private final Direction direction;

    /**
     * Drops location and inside, which the game stores.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        this.blockPos = blockPos;
        this.direction = direction;
    }

    public Direction getDirection() { return direction; }

    public BlockPos getBlockPos() { return blockPos; }
    @Override
    public HitResult.Type getType() { return HitResult.Type.BLOCK; }
}
