/*
 * A projectile type with no synced data and no behaviour of its own, so it acts only as
 * Projectile's own tick and hit handling make it.
 */
package net.elvador.dozed.entity.custom;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class FallingStarProjectileEntity extends Projectile {
    public FallingStarProjectileEntity(EntityType<? extends FallingStarProjectileEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }
}
