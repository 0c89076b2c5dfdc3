/*
 * Lets crossbows load and fire ender pearls by patching two CrossbowItem methods where they
 * return.
 */
package net.elvador.dozed.mixin;

import java.util.function.Predicate;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(CrossbowItem.class)
public abstract class CrossBowUseMixin {

    @Shadow
    public abstract Predicate<ItemStack> getSupportedHeldProjectiles();

    /**
     * Wraps vanilla's predicate with or, so every item it already accepted still loads and any
     * EnderpearlItem is accepted as well.
     */
    @Inject(method = "getSupportedHeldProjectiles", at = @At(value = "RETURN"), cancellable = true)
    public void dozed_load_enderpearl(CallbackInfoReturnable<Predicate<ItemStack>> cir) {
        Predicate<ItemStack> originalPredicate = cir.getReturnValue();
        Predicate<ItemStack> augmentedPredicate = originalPredicate.or(itemStack -> itemStack.getItem() instanceof EnderpearlItem);
        cir.setReturnValue(augmentedPredicate);
    }

    /**
     * Only the ender pearl item replaces the built projectile, with a thrown pearl owned by the
     * shooter; any other ammo keeps vanilla's projectile. Loading accepts any EnderpearlItem, but
     * this check matches only Items.ENDER_PEARL.
     */
    @Inject(method = "createProjectile", at = @At(value = "RETURN"), cancellable = true)
    public void dozed_create_enderpearl(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit, CallbackInfoReturnable<Projectile> cir) {
        if(ammo.is(Items.ENDER_PEARL)) {
            cir.setReturnValue(new ThrownEnderpearl(level, shooter));
        }
    }
}
