/*
 * Checks the combat cooldown that keeps the star core's screen shut after recent fighting. Each
 * test spawns a wither beside the player on the server, then has the player either hurt by it or
 * hitting it. It then uses a star core from the client and checks whether an SMScreen opened. The
 * cases cover taking damage, dealing damage, a combatCooldown of 0 and creative mode.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.gui.screen.SMScreen;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CombatCooldownTest {
    @TempDir
    Path gameDir;

    /**
     * The wither is built and added on the server, and one tick sends it to the client, where
     * attack looks it up by id.
     */
    private static WitherBoss spawnWither(Game game) {
        ServerLevel level = game.server().serverLevel();
        WitherBoss wither = new WitherBoss(EntityType.WITHER, level);
        wither.setPos(2.5, 0.0, 0.5);
        level.addFreshEntity(wither);
        game.ticks(1);
        return wither;
    }

    private static void useCore(Game game) {
        game.hold(new ItemStack(DozedItems.STAR_CORE.get()));
        game.minecraft.gameMode.useItem(game.minecraft.player, InteractionHand.MAIN_HAND);
    }

    @Test
    void beingHurtByAnEntityKeepsTheScreenClosedWithTheSecondsLeft() throws Exception {
        Game game = new Game(gameDir);
        // Damages the server player with a mob-attack source naming the wither, so the hit counts
        // as coming from an entity.
        game.server().hurt(game.server().damageSources().mobAttack(spawnWither(game)), 1.0F);
        game.ticks(1);
        useCore(game);
        assertNull(game.minecraft.screen);
        // The overlay shows the seconds left as 29.9. The overlay text is passed as the failure
        // message so that a failure shows it.
        assertTrue(game.minecraft.gui.getOverlayMessage().getString().contains("29.9"), game.minecraft.gui.getOverlayMessage().getString());
    }

    @Test
    void hittingAnEntityStartsTheCooldownUnlessTheConfigTurnsItOff() throws Exception {
        Game game = new Game(gameDir);
        WitherBoss wither = spawnWither(game);
        game.minecraft.gameMode.attack(game.minecraft.player, game.minecraft.level.getEntity(wither.getId()));
        game.ticks(1);
        // The wither's health shows that the attack reached the server.
        assertEquals(19.0F, wither.getHealth());
        useCore(game);
        assertNull(game.minecraft.screen);

        game = new Game(gameDir);
        // A cooldown of 0 lets the core screen open right after a hit.
        DozedConfig.SERVER.combatCooldown.set(0);
        game.minecraft.gameMode.attack(game.minecraft.player, game.minecraft.level.getEntity(spawnWither(game).getId()));
        game.ticks(1);
        useCore(game);
        assertInstanceOf(SMScreen.class, game.minecraft.screen);
    }

    @Test
    void creativePlayersAreExempt() throws Exception {
        Game game = new Game(gameDir);
        // Creative mode is set on the server player and on the client game mode, so both sides
        // treat the player as creative.
        game.server().setGameMode(GameType.CREATIVE);
        game.minecraft.gameMode.setLocalMode(GameType.CREATIVE);
        game.server().hurt(game.server().damageSources().mobAttack(spawnWither(game)), 1.0F);
        game.ticks(1);
        useCore(game);
        assertInstanceOf(SMScreen.class, game.minecraft.screen);
    }
}
