/*
 * Checks how charges for the worn core's abilities regenerate on the server, reach the client and
 * show on the HUD. Each test wears a star core through Game.wearWith, which switches abilities on
 * from the core screen. It then changes DozedConfig values mid-game, ticks, and reads the charge
 * attachments on the server or client player and the blits of the last rendered frame.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChargesAndHudTest {
    @TempDir
    Path gameDir;

    @Test
    void chargesRegenerateUpToTheCoresMaximumAndReachTheClient() throws Exception {
        Game game = new Game(gameDir);
        game.wearWith(new ItemStack(DozedItems.STAR_CORE.get()), "Dash", "Jump");
        // A dash regen interval of 4 drives the per-tick counts checked below.
        DozedConfig.SERVER.dashTickRegen.set(4);
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            game.ticks(1);
            counts.add(game.charges(game.minecraft.player, "Dash"));
        }
        // The client count rises on the 4th, 9th and 14th tick of the loop and then holds at 3.
        assertEquals(List.of(0, 0, 0, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 3, 3, 3), counts);
        assertEquals(3, game.charges(game.server(), "Dash"));
        // During regeneration the client must have played the experience-orb pickup sound at pitch
        // 1.3.
        assertTrue(game.minecraft.level.playedSounds().stream().anyMatch(s -> s.sound() == SoundEvents.EXPERIENCE_ORB_PICKUP && s.pitch() == 1.3F));
        // fillCharges sets every regen interval to 1 and runs 8 ticks.
        game.fillCharges();
        // Dash fills to 3 and Jump to 1. Wall Jump and Skip, which were never switched on, stay at
        // 0.
        assertEquals(List.of(3, 1, 0, 0), List.of(game.charges(game.server(), "Dash"), game.charges(game.server(), "Jump"),
                game.charges(game.server(), "Wall Jump"), game.charges(game.server(), "Skip")));

        // Clicking the last menu slot with an empty cursor takes the worn core out, and the
        // client's dash charges drop to 0.
        game.click(game.minecraft.player.inventoryMenu.slots.size() - 1);
        game.ticks(2);
        assertEquals(0, game.charges(game.minecraft.player, "Dash"));
    }

    @Test
    void withRegenOnHitGroundChargesWaitForTheGround() throws Exception {
        Game game = new Game(gameDir);
        game.wearWith(new ItemStack(DozedItems.STAR_CORE.get()), "Dash");
        DozedConfig.SERVER.abilityRegenOnHitGround.set(true);
        DozedConfig.SERVER.dashTickRegen.set(1);
        // Clearing the flag makes regeneration wait for the player to touch ground.
        game.server().setData(DozedAttachments.DID_HIT_GROUND, false);
        // Lifting the client player to y 12 makes it fall for a while before it lands.
        game.minecraft.player.setPos(0.5, 12.0, 0.5);
        game.ticks(10);
        // Ten ticks into the fall, no dash charge has come back even at one tick per charge.
        assertEquals(0, game.charges(game.server(), "Dash"));
        game.ticks(40);
        assertTrue(game.server().getData(DozedAttachments.DID_HIT_GROUND));
        assertEquals(3, game.charges(game.server(), "Dash"));
    }

    private static List<GuiGraphics.Blit> icons(Game game) {
        return game.minecraft.lastFrame().blits();
    }

    @Test
    void theHudDrawsTheIconByCountNearTheCrosshairAndHidesAFullBar() throws Exception {
        Game game = new Game(gameDir);
        game.wearWith(new ItemStack(DozedItems.STAR_CORE.get()), "Dash");
        game.ticks(1);
        GuiGraphics.Blit empty = icons(game).get(0);
        assertEquals("dozed:textures/gui/dash_zero_active.png", empty.texture().toString());
        // The empty dash icon is drawn at (206, 133), and its width rounds to 12.8.
        assertEquals(List.of(206.0, 133.0, 12.8), List.of(empty.x(), empty.y(), Math.round(empty.width() * 10) / 10.0));

        DozedConfig.CLIENT.dashOffsetX.set(10);
        game.fillCharges();
        game.ticks(20);
        // With fading on, a full bar draws no icon after 20 ticks.
        assertEquals(List.of(), icons(game));
        DozedConfig.CLIENT.gui_fade_out.set(false);
        game.ticks(1);
        assertEquals("dozed:textures/gui/dash_three_active.png", icons(game).get(0).texture().toString());
        // The offset of 10 moves the icon from x 206 to 216.
        assertEquals(216.0, icons(game).get(0).x());
    }
}
