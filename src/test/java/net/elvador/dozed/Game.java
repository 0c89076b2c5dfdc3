package net.elvador.dozed;

import java.nio.file.Path;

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
        minecraft = Main.start(gameDir);
        ticks(1);
    }

    public void ticks(int count) {
        for (int i = 0; i < count; i++) minecraft.tick();
    }

    public ServerPlayer server() {
        return minecraft.getSingleplayerServer().getPlayerList().getPlayers().get(0);
    }

    /** Puts the stack in the first hotbar slot, as picking it up would, and lets it reach the client. */
    public void hold(ItemStack stack) {
        server().getInventory().setItem(0, stack);
        ticks(2);
    }

    public void click(int slot) {
        minecraft.gameMode.handleInventoryMouseClick(0, slot, 0, ClickType.PICKUP, minecraft.player);
        ticks(2);
    }

    /** Moves the held stack into the Star Motion slot, the last slot of the inventory menu. */
    public void wear(ItemStack core) {
        hold(core);
        click(HOTBAR_0);
        click(minecraft.player.inventoryMenu.slots.size() - 1);
    }
}
