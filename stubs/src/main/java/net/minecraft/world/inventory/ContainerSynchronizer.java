// Stand-in for the game: sends a menu's changed slots to the player's client.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public interface ContainerSynchronizer {
    void sendSlotChange(AbstractContainerMenu container, int slot, ItemStack itemStack);
}
