// Stand-in for the game: the player's own inventory menu (armor, main, hotbar and offhand slots).
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    public final boolean active;

    // The 2x2 crafting grid and its result slot are not part of this stand-in.
    public InventoryMenu(Inventory playerInventory, boolean active, final Player owner) {
        super(null, 0);
        this.active = active;
        // Unlike the game's armor slots, these accept any item.
        for (int i = 0; i < 4; i++) addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18));
        for (int i = 9; i < 36; i++) addSlot(new Slot(playerInventory, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        for (int i = 0; i < 9; i++) addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        addSlot(new Slot(playerInventory, 40, 77, 62));
    }

    @Override
    public boolean stillValid(Player player) { return true; }
}
