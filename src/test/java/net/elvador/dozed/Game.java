package net.elvador.dozed;

import java.nio.file.Path;

import com.mojang.blaze3d.platform.InputConstants;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DozedAttachments;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;

/**
 * Drives the stand-in game the way a player does: a fresh world, ticks, clicks.
 */
public final class Game {
    /** Menu index of the first hotbar slot in the inventory menu (after 4 armor and 27 main slots). */
    public static final int HOTBAR_0 = 31;

    public final Minecraft minecraft;

    public Game(Path gameDir) throws Exception {
        // Main.start boots client and server. One tick lets the player join before any test step.
        minecraft = Main.start(gameDir);
        ticks(1);
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) minecraft.tick();
    }

    public ServerPlayer server() {
        // This is the only player of the singleplayer server.
        return minecraft.getSingleplayerServer().getPlayerList().getPlayers().get(0);
    }

    /** Puts the stack in the first hotbar slot, as picking it up would, and lets it reach the client. */
    public void hold(ItemStack stack) {
        // The item is written on the server side only. Tests then use the main hand, so they rely
        // on hotbar slot 0 being selected.
        server().getInventory().setItem(0, stack);
        ticks(2);
    }

    public void click(int slot) {
        // Container id 0 is the player's own inventory menu. Button 0 with PICKUP is a left click.
        minecraft.gameMode.handleInventoryMouseClick(0, slot, 0, ClickType.PICKUP, minecraft.player);
        ticks(2);
    }

    public static InputConstants.Key key(int keyCode) {
        return InputConstants.Type.KEYSYM.getOrCreate(keyCode);
    }

    /** Presses a key (a click) and keeps it down. */
    public void press(int keyCode) {
        // set keeps the key held, and click counts one press, so mappings that act on presses fire
        // once.
        KeyMapping.set(key(keyCode), true);
        KeyMapping.click(key(keyCode));
    }

    public void release(int keyCode) {
        KeyMapping.set(key(keyCode), false);
    }

    /** Wears the core and switches abilities on through the core screen's buttons ("Dash", "Jump"...). */
    public void wearWith(ItemStack core, String... abilities) {
        wear(core);
        var screen = CoreScreenTest.openScreen(this);
        for (String ability : abilities) CoreScreenTest.button(screen, ability).onPress();
        // Opening the screen held a second core in slot 0. That core is cleared, so only the worn
        // one stays.
        minecraft.setScreen(null);
        server().getInventory().setItem(0, ItemStack.EMPTY);
        ticks(2);
    }

    /** Lets every charge of the worn core regenerate, at one charge per 2 ticks. */
    public void fillCharges() {
        for (var regen : java.util.List.of(DozedConfig.SERVER.dashTickRegen, DozedConfig.SERVER.jumpTickRegen,
                DozedConfig.SERVER.walljumpTickRegen, DozedConfig.SERVER.skipTickRegen)) regen.set(1);
        ticks(8);
    }

    public int charges(net.minecraft.world.entity.player.Player player, String ability) {
        // Any name other than the first three reads Skip, including misspelt ones.
        return player.getData(switch (ability) {
            case "Dash" -> DozedAttachments.DASH_LEFT;
            case "Jump" -> DozedAttachments.JUMP_LEFT;
            case "Wall Jump" -> DozedAttachments.WALL_JUMP_LEFT;
            default -> DozedAttachments.SKIP_LEFT;
        });
    }

    /** Moves the held stack into the Star Motion slot, the last slot of the inventory menu. */
    public void wear(ItemStack core) {
        hold(core);
        // The first click picks the core up onto the cursor, and the second places it in the last
        // slot.
        click(HOTBAR_0);
        click(minecraft.player.inventoryMenu.slots.size() - 1);
    }
}
