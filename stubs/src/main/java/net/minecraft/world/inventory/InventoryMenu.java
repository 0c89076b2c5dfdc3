// Stand-in for the game: the player's own inventory menu (armor, main, hotbar and offhand slots).
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class InventoryMenu extends AbstractContainerMenu {
    public static final ResourceLocation BLOCK_ATLAS = ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    public final boolean active;
    private final Player owner;

    // The 2x2 crafting grid and its result slot are not part of this stand-in.
    public InventoryMenu(Inventory playerInventory, boolean active, final Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        for (int i = 0; i < 4; i++) {
            this.addSlot(new Slot(playerInventory, 39 - i, 8, 8 + i * 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                this.addSlot(new Slot(playerInventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            this.addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
        this.addSlot(new Slot(playerInventory, 40, 77, 62));
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
