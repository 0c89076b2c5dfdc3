// Stand-in for the game: the crossbow (its charge-and-shoot use is left to a later pass).
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Item.Properties properties) { super(properties); }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles() { return ARROW_OR_FIREWORK; }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        return super.createProjectile(level, shooter, weapon, ammo, isCrit);
    }
}
