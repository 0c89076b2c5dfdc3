// Stand-in for the game: a weapon that fires ammunition (bow, crossbow).
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public abstract class ProjectileWeaponItem extends Item {
    /**
     * The game matches the arrows tag, plus fireworks for ARROW_OR_FIREWORK; here both take only
     * plain arrows.
     */
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(Items.ARROW);
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY;

    public ProjectileWeaponItem(Item.Properties properties) { super(properties); }

    public Predicate<ItemStack> getSupportedHeldProjectiles() { return getAllSupportedProjectiles(); }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        AbstractArrow arrow = new Arrow(level, shooter, ammo.copyWithCount(1), weapon);
        arrow.setCritArrow(isCrit);
        return arrow;
    }
}
