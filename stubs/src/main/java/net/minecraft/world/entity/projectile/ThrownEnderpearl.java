// Stand-in for the game: a thrown ender pearl, which moves its owner to where it lands.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class ThrownEnderpearl extends ThrowableItemProjectile {
    public ThrownEnderpearl(EntityType<? extends ThrownEnderpearl> entityType, Level level) { super(entityType, level); }

    public ThrownEnderpearl(Level level, LivingEntity shooter) { super(EntityType.ENDER_PEARL, shooter, level); }

    @Override
    protected Item getDefaultItem() { return Items.ENDER_PEARL; }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (level().isClientSide || isRemoved()) return;
        Entity owner = getOwner();
        if (owner != null) {
            // The owner takes no damage here, unlike the game's 5 damage when the pearl lands.
            owner.teleportTo(getX(), getY(), getZ());
            owner.resetFallDistance();
        }
        discard();
    }
}
