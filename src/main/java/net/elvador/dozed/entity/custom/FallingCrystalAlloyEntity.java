/*
 * An entity that falls under its own gravity and drag each tick. Once on the ground on the server,
 * it drops one crystal alloy item and removes itself. It keeps no synced or saved state.
 */
package net.elvador.dozed.entity.custom;

import net.elvador.dozed.item.DozedItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;

/**
 * Crystal alloy falling from the night sky; it lands and leaves one crystal alloy item.
 */
public class FallingCrystalAlloyEntity extends Entity {
    public FallingCrystalAlloyEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        // Gravity, then the move, then drag. With 0.04 added and 0.98 kept each tick, the fall
        // speed settles near 1.96 blocks per tick, where (v + 0.04) × 0.98 = v.
        this.setDeltaMovement(this.getDeltaMovement().add(0.0, -0.04, 0.0));
        this.move(MoverType.SELF, this.getDeltaMovement());
        this.setDeltaMovement(this.getDeltaMovement().scale(0.98));
        // The client copy only moves. The drop and removal happen on the server, so the item
        // spawns once.
        if (this.onGround() && !this.level().isClientSide) {
            this.spawnAtLocation(DozedItems.CRYSTAL_ALLOY);
            this.discard();
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
    }
}
