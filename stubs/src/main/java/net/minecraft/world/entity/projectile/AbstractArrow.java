// Stand-in for the game: an arrow-like projectile fired from a bow or crossbow.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    private boolean critArrow;

    protected AbstractArrow(EntityType<? extends AbstractArrow> entityType, Level level) { super(entityType, level); }

    protected AbstractArrow(EntityType<? extends AbstractArrow> entityType, LivingEntity owner, Level level,
                            ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        // The pickup item and weapon are ignored here, though the game keeps both.
        this(entityType, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
    }

    public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }
}
