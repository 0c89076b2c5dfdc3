/*
 * Checks the mod's thrown items and its damage effect in a running game. An Ender light thrown
 * from a stack of two uses one and starts a cooldown, and once the projectile is gone the thrower
 * is past z 8; in creative no light is used. A crossbow loads an Ender pearl from the off hand and
 * fires it as a vanilla thrown pearl that moves the player. Showering light adds 30% damage, and a
 * light awry flies to its target and hurts it, and is removed once the target is gone.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.elvador.dozed.effects.DozedMobEffects;
import net.elvador.dozed.entity.DozedEntityTypes;
import net.elvador.dozed.entity.custom.EnderLightEntity;
import net.elvador.dozed.entity.custom.LightAwryEntity;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ThrowablesAndEffectsTest {
    @TempDir
    Path gameDir;

    /**
     * True while any entity of the class is in the server level, so it turns false once the
     * projectile lands and removes itself.
     */
    private static boolean flying(Game game, Class<?> type) {
        return game.server().serverLevel().getAllEntities().stream().anyMatch(type::isInstance);
    }

    private static WitherBoss wither(ServerLevel level, double z) {
        WitherBoss wither = new WitherBoss(EntityType.WITHER, level);
        wither.setPos(0.5, 0.0, z);
        level.addFreshEntity(wither);
        return wither;
    }

    @Test
    void anEnderLightCarriesItsThrowerToWhereItLands() throws Exception {
        Game game = new Game(gameDir);
        // Two in the stack, so a count of one after the throw shows exactly one was used.
        game.hold(new ItemStack(DozedItems.ENDER_LIGHT.get(), 2));
        game.minecraft.gameMode.useItem(game.minecraft.player, InteractionHand.MAIN_HAND);
        game.ticks(1);
        assertTrue(flying(game, EnderLightEntity.class));
        assertEquals(1, game.server().getMainHandItem().getCount());
        assertTrue(game.server().getCooldowns().isOnCooldown(DozedItems.ENDER_LIGHT.get()));
        game.ticks(30);
        assertTrue(!flying(game, EnderLightEntity.class));
        assertTrue(game.minecraft.player.getZ() > 8.0, "at " + game.minecraft.player.position().z);

        game.server().setGameMode(GameType.CREATIVE);
        // Creative is set on both the server and the client side; the count still being one
        // afterwards shows a creative throw uses nothing.
        game.minecraft.gameMode.setLocalMode(GameType.CREATIVE);
        game.ticks(20);
        game.minecraft.gameMode.useItem(game.minecraft.player, InteractionHand.MAIN_HAND);
        game.ticks(1);
        assertEquals(1, game.server().getMainHandItem().getCount());
    }

    @Test
    void aCrossbowLoadsAHeldEnderPearlAndFiresItAsAThrownPearl() throws Exception {
        Game game = new Game(gameDir);
        game.server().setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.ENDER_PEARL, 2));
        game.hold(new ItemStack(Items.CROSSBOW));
        game.minecraft.gameMode.useItem(game.minecraft.player, InteractionHand.MAIN_HAND);
        game.ticks(1);
        // The first use loads the crossbow, taking one of the two pearls from the off hand.
        assertEquals(1, game.server().getOffhandItem().getCount());
        // A positive pitch aims downward.
        game.server().setXRot(10.0F);
        game.minecraft.gameMode.useItem(game.minecraft.player, InteractionHand.MAIN_HAND);
        game.ticks(1);
        assertTrue(flying(game, ThrownEnderpearl.class));
        game.ticks(30);
        assertTrue(!flying(game, ThrownEnderpearl.class));
        assertTrue(game.minecraft.player.getZ() > 4.0, "at " + game.minecraft.player.getZ());
    }

    @Test
    void showeringLightAddsThirtyPercentDamage() throws Exception {
        Game game = new Game(gameDir);
        ServerLevel level = game.server().serverLevel();
        WitherBoss plain = wither(level, 5.5), lit = wither(level, 8.5);
        lit.addEffect(new MobEffectInstance(DozedMobEffects.SHOWERING_LIGHT, 200, 0));
        plain.hurt(level.damageSources().genericKill(), 10.0F);
        lit.hurt(level.damageSources().genericKill(), 10.0F);
        assertEquals(10.0F, plain.getHealth());
        // Both take 10 damage; the lit wither ends 3 points lower, so it took 13, which is 10 ×
        // 1.3.
        assertEquals(7.0F, lit.getHealth());
    }

    @Test
    void aLightAwrySteersToItsTargetAndHurtsIt() throws Exception {
        Game game = new Game(gameDir);
        ServerLevel level = game.server().serverLevel();
        WitherBoss target = wither(level, 8.5);
        LightAwryEntity light = new LightAwryEntity(DozedEntityTypes.LIGHT_AWRY_PROJECTILE_ENTITY.get(), level);
        light.setPos(4.5, 3.0, 0.5);
        light.setTarget(target);
        level.addFreshEntity(light);
        // Starting at x 4.5, y 3, z 0.5, the light must cross the 4, 3 and 8 block gap to the
        // wither at z 8.5 within 40 ticks.
        game.ticks(40);
        assertTrue(light.isRemoved());
        assertEquals(16.0F, target.getHealth());

        LightAwryEntity lost = new LightAwryEntity(DozedEntityTypes.LIGHT_AWRY_PROJECTILE_ENTITY.get(), level);
        lost.setTarget(target);
        level.addFreshEntity(lost);
        // The second light has a target but no set position, and the target is discarded at once;
        // within two ticks the light removes itself as well.
        target.discard();
        game.ticks(2);
        assertTrue(lost.isRemoved());
    }
}
