/*
 * A thrown projectile that, on the server, moves its thrower to where it hit and then removes
 * itself. The client only runs the superclass hit handling.
 */
package net.elvador.dozed.entity.custom;

import net.elvador.dozed.item.DozedItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * A light ender pearl: where it hits, its thrower arrives, without the pearl's damage.
 */
public class EnderLightEntity extends ThrowableItemProjectile {
    public EnderLightEntity(EntityType<? extends EnderLightEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected Item getDefaultItem() {
        return DozedItems.ENDER_LIGHT.get();
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!this.level().isClientSide) {
            Entity owner = this.getOwner();
            if (owner != null) {
                // The owner lands at the projectile's own position at impact. Clearing the fall
                // distance means a fall in progress before the teleport is not counted on landing.
                owner.teleportTo(this.getX(), this.getY(), this.getZ());
                owner.resetFallDistance();
            }
            // The projectile is removed on any server-side hit, whether or not it has an owner.
            this.discard();
        }
    }
}
