// Stand-in for the game: the crossbow, which loads a projectile and shoots it.
package net.minecraft.world.item;

import java.util.function.Predicate;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Item.Properties properties) { super(properties); }

    // Loaded: shoots what it holds. Empty: loads the player's projectile (the game charges it while use is
    // held; here it loads at once).
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack crossbow = player.getItemInHand(hand);
        ChargedProjectiles charged = crossbow.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        if (!charged.isEmpty()) {
            if (!level.isClientSide) {
                // The game spreads multishot projectiles apart and wears the crossbow per shot;
                // here none spread and there is no wear.
                for (ItemStack ammo : charged.getItems()) {
                    Projectile projectile = createProjectile(level, player, crossbow, ammo, true);
                    projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 3.15F, 1.0F);
                    level.addFreshEntity(projectile);
                }
            }
            crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            return InteractionResultHolder.consume(crossbow);
        }
        ItemStack ammo = player.getProjectile(crossbow);
        if (ammo.isEmpty()) return InteractionResultHolder.pass(crossbow);
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(player.hasInfiniteMaterials() ? ammo.copyWithCount(1) : ammo.split(1)));
        return InteractionResultHolder.consume(crossbow);
    }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles() { return ARROW_OR_FIREWORK; }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles() { return ARROW_ONLY; }

    @Override
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        // The game turns firework ammo into a rocket and gives arrows the crossbow hit sound; this
        // just defers.
        return super.createProjectile(level, shooter, weapon, ammo, isCrit);
    }
}
