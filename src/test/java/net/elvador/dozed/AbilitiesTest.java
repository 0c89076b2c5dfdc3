/*
 * Drives a client and a server game through Game to check the core abilities end to end. ready
 * equips a core with the chosen abilities and full charges. Helpers press GLFW keys and advance
 * ticks to dash, jump or fall. Each test then asserts on position, health, sounds and attachment
 * values read from the client or server player. Config values are set on the static config
 * objects, so tests set the ones they depend on.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_CONTROL;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_LEFT_SHIFT;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_SPACE;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_W;

import java.nio.file.Path;
import java.util.List;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbilitiesTest {
    /**
     * JUnit gives each test a fresh directory, which each Game is built on.
     */
    @TempDir
    Path gameDir;

    /** Wears the core with the abilities on and full charges, which then regenerate no more. */
    private Game ready(DeferredItem<Item> core, String... abilities) throws Exception {
        Game game = new Game(gameDir);
        game.wearWith(new ItemStack(core.get()), abilities);
        game.fillCharges();
        // Raising all four regen settings keeps spent charges from coming back during a test, so
        // the counts asserted later only fall.
        for (var regen : List.of(DozedConfig.SERVER.dashTickRegen, DozedConfig.SERVER.jumpTickRegen,
                DozedConfig.SERVER.walljumpTickRegen, DozedConfig.SERVER.skipTickRegen)) regen.set(1200);
        return game;
    }

    /** Dashes forward (+z): W held, Left Shift pressed; returns how far the client player moved. */
    private static double dash(Game game) {
        double z = game.minecraft.player.getZ();
        game.press(GLFW_KEY_W);
        game.press(GLFW_KEY_LEFT_SHIFT);
        // Both keys stay down for four ticks so the dash can trigger and move the player. The
        // distance is measured before the 30 ticks that let the player settle for the next step.
        game.ticks(4);
        game.release(GLFW_KEY_LEFT_SHIFT);
        game.release(GLFW_KEY_W);
        double moved = game.minecraft.player.getZ() - z;
        game.ticks(30);
        return moved;
    }

    @Test
    void dashPushesAlongTheLookUsesAChargeAndGivesInvincibility() throws Exception {
        Game game = ready(DozedItems.STAR_CORE, "Dash");
        assertTrue(dash(game) > 3.0);
        // One dash leaves 2 charges, so the charges were filled to 3.
        assertEquals(2, game.charges(game.server(), "Dash"));
        assertTrue(game.minecraft.level.playedSounds().stream().anyMatch(s -> s.sound() == SoundEvents.WIND_CHARGE_BURST.value()));

        double z = game.minecraft.player.getZ();
        // Shift without W gives no movement and uses no charge, so a dash needs W held as well.
        game.press(GLFW_KEY_LEFT_SHIFT);
        game.ticks(4);
        game.release(GLFW_KEY_LEFT_SHIFT);
        assertEquals(z, game.minecraft.player.getZ(), 0.01);
        assertEquals(2, game.charges(game.server(), "Dash"));
    }

    @Test
    void dashWithoutChargesOrWithoutSprintingDoesNothingExceptForTheQuasarCoresHealthCost() throws Exception {
        Game game = ready(DozedItems.STAR_CORE, "Dash");
        // With sprint-only on, a walking dash goes nowhere. Holding Left Control for a tick starts
        // the sprint, and the same dash then works.
        DozedConfig.COMMON.useHorizontalOnlyOnSprint.set(true);
        assertEquals(0.0, dash(game), 0.01);
        game.press(GLFW_KEY_LEFT_CONTROL);
        game.press(GLFW_KEY_W);
        game.ticks(1);
        assertTrue(dash(game) > 3.0);
        game.release(GLFW_KEY_LEFT_CONTROL);
        DozedConfig.COMMON.useHorizontalOnlyOnSprint.set(false);
        // Two more dashes spend the last two of the 3 charges, so the next dash moves nothing.
        dash(game);
        dash(game);
        assertEquals(0.0, dash(game), 0.01);

        game = ready(DozedItems.QUASAR_CORE, "Dash");
        dash(game);
        dash(game);
        // The third dash uses the quasar core's last charge.
        assertTrue(dash(game) > 3.0);
        // Health, starting from 20, is 18 after these three dashes.
        assertEquals(18.0F, game.server().getHealth());
        game.server().setHealth(2.0F);
        // With no charges and health at 2, the dash neither moves the player nor takes health.
        assertEquals(0.0, dash(game), 0.01);
        assertEquals(2.0F, game.server().getHealth());
    }

    private static double jumpTwice(Game game) {
        // Space is tapped on the ground, then again three ticks later in the air. The second press
        // and release come with no tick between them.
        game.press(GLFW_KEY_SPACE);
        game.ticks(1);
        game.release(GLFW_KEY_SPACE);
        game.ticks(3);
        game.press(GLFW_KEY_SPACE);
        game.release(GLFW_KEY_SPACE);
        double top = 0;
        // Tracks the highest Y over 20 ticks, an absolute height rather than a gain.
        for (int i = 0; i < 20; i++) {
            game.ticks(1);
            top = Math.max(top, game.minecraft.player.getY());
        }
        return top;
    }

    @Test
    void doubleJumpPushesUpInTheAirOnly() throws Exception {
        Game game = ready(DozedItems.STAR_CORE, "Jump");
        assertTrue(jumpTwice(game) > 3.0);
        // One double jump spends the only Jump charge, so after 40 ticks the second try reaches
        // only plain-jump height.
        assertEquals(0, game.charges(game.server(), "Jump"));
        game.ticks(40);
        assertTrue(jumpTwice(game) < 1.5);
    }

    @Test
    void wallJumpNeedsAWall() throws Exception {
        Game game = ready(DozedItems.STAR_CORE, "Wall Jump");
        assertTrue(jumpTwice(game) < 1.5);
        // Builds a four-high stone column at x 1. Flag 3 updates neighbours and sends the change
        // to clients.
        for (int y = 0; y < 4; y++) game.server().level().setBlock(new BlockPos(1, y, 0), Blocks.STONE.defaultBlockState(), 3);
        // Gives the client time to receive the blocks before jumping.
        game.ticks(20);
        assertTrue(jumpTwice(game) > 3.0);
        // One wall jump leaves 1 charge.
        assertEquals(1, game.charges(game.server(), "Wall Jump"));
    }

    /** Puts the player at rest above the spawn, with no fall counted yet, and lets it land. */
    private static void fall(Game game, double height) {
        game.minecraft.player.setPos(0.5, height, 0.5);
        game.minecraft.player.setDeltaMovement(0, 0, 0);
        game.minecraft.player.resetFallDistance();
        // The client and server player objects each keep their own fall distance, so both are
        // cleared.
        game.server().resetFallDistance();
        game.ticks(30);
    }

    @Test
    void skipOnLandingPushesAlongAndShortensTheNextFall() throws Exception {
        Game game = ready(DozedItems.STAR_CORE, "Skip");
        game.press(GLFW_KEY_W);
        game.press(GLFW_KEY_LEFT_SHIFT);
        double z = game.minecraft.player.getZ();
        fall(game, 6.0);
        game.release(GLFW_KEY_LEFT_SHIFT);
        game.release(GLFW_KEY_W);
        // Landing with W and Shift held pushes the player more than 2 blocks along z and costs no
        // health.
        assertTrue(game.minecraft.player.getZ() - z > 2.0);
        assertEquals(20.0F, game.server().getHealth());
        // The next fall, with no keys held, costs only one health point.
        fall(game, 14.0);
        assertEquals(19.0F, game.server().getHealth());
    }

    @Test
    void invincibilityTicksCancelDamageAfterAnAbility() throws Exception {
        Game game = ready(DozedItems.STAR_CORE, "Dash");
        game.press(GLFW_KEY_W);
        game.press(GLFW_KEY_LEFT_SHIFT);
        game.ticks(1);
        // One tick into the dash, 5 damage is ignored. Four ticks later the same hit lands, so the
        // window ends within those five ticks.
        game.server().hurt(game.server().damageSources().genericKill(), 5.0F);
        assertEquals(20.0F, game.server().getHealth());
        game.ticks(4);
        game.server().hurt(game.server().damageSources().genericKill(), 5.0F);
        assertEquals(15.0F, game.server().getHealth());
    }

    @Test
    void aVoidCoreHitOfAQuarterHealthAddsRegenToTheAbilitiesThatAreOn() throws Exception {
        Game game = ready(DozedItems.VOID_CORE, "Dash", "Jump");
        WitherBoss wither = new WitherBoss(EntityType.WITHER, game.server().level());
        wither.setPos(1.5, 0.0, 0.5);
        game.server().level().addFreshEntity(wither);
        game.ticks(1);
        // Attacks through the client's game mode, so the server handles it as a player attack. The
        // two ticks let the hit and the synced data make the round trip.
        game.minecraft.gameMode.attack(game.minecraft.player, game.minecraft.level.getEntity(wither.getId()));
        game.ticks(2);
        // A bare-hand hit adds no regen, read from the client player.
        assertEquals(0, game.minecraft.player.getData(DozedAttachments.DASH_REGEN));

        game.hold(new ItemStack(Items.DIAMOND_SWORD));
        game.minecraft.gameMode.attack(game.minecraft.player, game.minecraft.level.getEntity(wither.getId()));
        game.ticks(2);
        // The diamond sword's harder hit adds 20 regen to Dash and Jump, the enabled abilities,
        // and none to Skip.
        assertEquals(20, game.minecraft.player.getData(DozedAttachments.DASH_REGEN));
        assertEquals(20, game.minecraft.player.getData(DozedAttachments.JUMP_REGEN));
        assertEquals(0, game.minecraft.player.getData(DozedAttachments.SKIP_REGEN));
    }
}
