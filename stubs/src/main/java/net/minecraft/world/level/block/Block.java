// Stand-in for the game: a block type, with a single state.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);

    private final BlockState defaultBlockState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultBlockState = new BlockState(this);
    }

    @Override
    protected MapCodec<? extends Block> codec() { return CODEC; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    @Override
    public Item asItem() { return Item.byBlock(this); }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Drops even with the doTileDrops rule off; the game checks that rule and drops nothing
        // then.
        if (level.isClientSide || stack.isEmpty()) return;
        RandomSource r = level.random;
        ItemEntity itemEntity = new ItemEntity(level, pos.getX() + 0.25 + r.nextDouble() * 0.5,
                pos.getY() + r.nextDouble() * 0.5, pos.getZ() + 0.25 + r.nextDouble() * 0.5, stack);
        itemEntity.setPickUpDelay(10);
        level.addFreshEntity(itemEntity);
    }

    public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
        entity.causeFallDamage(fallDistance, 1.0F, entity.damageSources().fall());
    }

    public void updateEntityAfterFallOn(BlockGetter level, Entity entity) {
        entity.setDeltaMovement(entity.getDeltaMovement().multiply(1.0, 0.0, 1.0));
    }
}
