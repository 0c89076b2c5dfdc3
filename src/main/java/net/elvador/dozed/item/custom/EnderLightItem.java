/*
 * Throws an ender light on use. Both sides play the throw sound and start the cooldown, but only
 * the server spawns the projectile. The held stack shrinks unless the player has infinite
 * materials, and the spawned EnderLightEntity does the teleport when it hits.
 */
package net.elvador.dozed.item.custom;

import net.elvador.dozed.entity.DozedEntityTypes;
import net.elvador.dozed.entity.custom.EnderLightEntity;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Thrown like an ender pearl: the thrower is moved to where the ender light lands.
 */
public class EnderLightItem extends Item {
    public EnderLightItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);
        // The pitch is 0.4 divided by a random value from 0.8 to 1.2, so it falls between about
        // 0.33 and 0.5.
        level.playSound(null, player.blockPosition(), SoundEvents.ENDER_PEARL_THROW, SoundSource.NEUTRAL,
                0.5F, 0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F));
        // 20 ticks, one second, before this item can be used again.
        player.getCooldowns().addCooldown(this, 20);
        if (!level.isClientSide) {
            EnderLightEntity enderLight = new EnderLightEntity(DozedEntityTypes.ENDER_LIGHT_ENTITY.get(), level);
            enderLight.setOwner(player);
            // Starts 0.1 below eye height, so the throw leaves from near the player's view.
            enderLight.setPos(player.getX(), player.getEyeY() - 0.1, player.getZ());
            enderLight.setItem(stack);
            // Aimed along the player's look at speed 1.5 with an inaccuracy of 1.0. The zero
            // offset adds nothing to the pitch.
            enderLight.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(enderLight);
        }
        // Players with infinite materials keep the item.
        if (!player.hasInfiniteMaterials()) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }
}
