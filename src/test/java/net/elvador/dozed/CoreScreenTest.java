/*
 * Checks the star core's screen of ability toggles and the core's tooltip. Using a held core from
 * the client opens an SMScreen whose buttons flip the Dash, Skip, Jump and Wall Jump toggles on
 * the server. After two ticks the client player's attachments and the button labels must agree
 * with the server. Toggles must also return to a client player that is made anew after rejoining
 * or changing dimension. Game.wearWith calls openScreen and button as well, so the other tests
 * depend on them.
 */
package net.elvador.dozed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.gui.screen.SMScreen;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CoreScreenTest {
    @TempDir
    Path gameDir;

    /**
     * Fails the test unless using the core opens an SMScreen, and otherwise returns that screen.
     */
    static SMScreen openScreen(Game game) {
        game.hold(new ItemStack(DozedItems.STAR_CORE.get()));
        game.minecraft.gameMode.useItem(game.minecraft.player, InteractionHand.MAIN_HAND);
        return assertInstanceOf(SMScreen.class, game.minecraft.screen);
    }

    static Button button(SMScreen screen, String label) {
        // Picks the first button whose label starts with the given name, because each label ends
        // with its state. "Jump" does not match "Wall Jump: …", since matching starts at the
        // beginning. Throws when no button matches.
        return screen.renderables.stream().filter(r -> r instanceof Button b && b.getMessage().getString().startsWith(label))
                .map(Button.class::cast).findFirst().orElseThrow();
    }

    private static List<String> labels(SMScreen screen) {
        return screen.renderables.stream().filter(r -> r instanceof Button).map(r -> ((Button) r).getMessage().getString()).toList();
    }

    private static List<Boolean> toggles(Player player) {
        // Uses the same order as the screen's buttons: Dash, Skip, Jump, Wall Jump.
        return List.of(player.getData(DozedAttachments.DASH_ENABLED).isToggled, player.getData(DozedAttachments.SKIP_ENABLED).isToggled,
                player.getData(DozedAttachments.JUMP_ENABLED).isToggled, player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled);
    }

    @Test
    void theButtonsToggleAbilitiesOnTheServerAndTheClientAgrees() throws Exception {
        Game game = new Game(gameDir);
        SMScreen screen = openScreen(game);
        assertEquals("Star Motion Controls", screen.getTitle().getString());
        assertEquals(List.of("Dash: false", "Skip: false", "Jump: false", "Wall Jump: false"), labels(screen));

        button(screen, "Dash").onPress();
        button(screen, "Jump").onPress();
        // Two ticks let the presses reach the server and the new state come back to the client.
        game.ticks(2);
        assertEquals(List.of(true, false, true, false), toggles(game.server()));
        assertEquals(List.of(true, false, true, false), toggles(game.minecraft.player));
        assertEquals(List.of("Dash: true", "Skip: false", "Jump: true", "Wall Jump: false"), labels(screen));

        button(screen, "Skip").onPress();
        button(screen, "Wall Jump").onPress();
        game.ticks(2);
        // Only Skip and Wall Jump were pressed, yet Dash and Jump must now read false as well.
        assertEquals(List.of(false, true, false, true), toggles(game.server()));
        assertEquals(List.of(false, true, false, true), toggles(game.minecraft.player));
        assertEquals(List.of("Dash: false", "Skip: true", "Jump: false", "Wall Jump: true"), labels(screen));
    }

    @Test
    void togglesAreSavedAndSentAgainWhenTheClientPlayerIsMadeAnew() throws Exception {
        Game game = new Game(gameDir);
        button(openScreen(game), "Dash").onPress();
        game.ticks(2);
        game.minecraft.disconnect();
        // Rejoining makes a new client player, which can only show the toggle if the server kept
        // it and sent it again.
        game.minecraft.joinSingleplayerWorld();
        game.ticks(2);
        assertEquals(List.of(true, false, false, false), toggles(game.minecraft.player));

        // Teleporting the server player to the Nether also gives the client a new player in a new
        // level.
        game.server().teleportTo(game.minecraft.getSingleplayerServer().getLevel(Level.NETHER), 0.5, 64, 0.5, 0, 0);
        game.ticks(2);
        assertEquals(Level.NETHER, game.minecraft.level.dimension());
        assertEquals(List.of(true, false, false, false), toggles(game.minecraft.player));
    }

    @Test
    void theTooltipShowsTheSneakHintOrTheDescription() throws Exception {
        Game game = new Game(gameDir);
        ItemStack core = new ItemStack(DozedItems.VOID_CORE.get());
        List<Component> hint = new ArrayList<>();
        // Without sneak held, the tooltip is the single hint line.
        core.getItem().appendHoverText(core, () -> game.minecraft.level.registryAccess(), hint, TooltipFlag.NORMAL);
        assertEquals(List.of("Press [Left Shift] to show Description"), hint.stream().map(Component::getString).toList());

        // Marks the key bound to sneak as held before the tooltip is built again.
        KeyMapping.set(game.minecraft.options.keyShift.getKey(), true);
        List<Component> description = new ArrayList<>();
        core.getItem().appendHoverText(core, () -> game.minecraft.level.registryAccess(), description, TooltipFlag.NORMAL);
        assertTrue(description.get(0).getString().startsWith("Use the item to open up the selection GUI."));
        assertEquals(2, description.size());
    }
}
