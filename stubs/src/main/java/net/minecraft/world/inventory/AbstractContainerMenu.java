// Stand-in for the game: a menu of slots with the stack a player carries on the cursor.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    private final NonNullList<ItemStack> remoteSlots = NonNullList.create();
    private ContainerSynchronizer synchronizer;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.containerId = containerId; }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int slotId) { return slots.get(slotId); }

    public ItemStack getCarried() { return this.carried; }

    public void setCarried(ItemStack stack) { this.carried = stack; }

    public abstract boolean stillValid(Player player);

    public void setSynchronizer(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        sendAllDataToRemote();
    }

    /**
     * This only forgets what was sent, so the next broadcastChanges resends every slot; the game
     * sends the full contents at once.
     */
    public void sendAllDataToRemote() { remoteSlots.clear(); }

    // Sends the slots that changed since the last call.
    public void broadcastChanges() {
        // Only slots are synced here; the game also sends the carried stack and data slots when
        // they change.
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (i < remoteSlots.size() && ItemStack.matches(stack, remoteSlots.get(i))) continue;
            if (i < remoteSlots.size()) remoteSlots.set(i, stack.copy());
            else remoteSlots.add(stack.copy());
            if (synchronizer != null) synchronizer.sendSlotChange(this, i, stack.copy());
        }
    }

    // Left (button 0) or right (button 1) click: pick up, place, merge or swap with the carried stack.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType != ClickType.PICKUP || button > 1) {
            throw new UnsupportedOperationException(clickType + " clicks are not played in the stand-in");
        }
        ItemStack carried = this.carried;
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            if (!carried.isEmpty()) player.drop(button == 0 ? carried : carried.split(1), true);
            if (button == 0) this.carried = ItemStack.EMPTY;
            return;
        }
        if (slotId < 0) return;
        Slot slot = slots.get(slotId);
        ItemStack slotStack = slot.getItem();
        boolean same = ItemStack.isSameItemSameComponents(slotStack, carried);
        if (slotStack.isEmpty() || same && slot.mayPickup(player) && slot.mayPlace(carried)) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                int amount = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - slotStack.getCount());
                if (amount > 0) {
                    ItemStack placed = carried.split(amount);
                    placed.grow(slotStack.getCount());
                    slot.set(placed);
                }
            }
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                this.carried = slot.remove(button == 0 ? slotStack.getCount() : (slotStack.getCount() + 1) / 2);
            } else if (slot.mayPlace(carried)) {
                if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    slot.set(carried);
                    this.carried = slotStack;
                }
            } else if (same) {
                carried.grow(slot.remove(Math.min(slotStack.getCount(), carried.getMaxStackSize() - carried.getCount())).getCount());
            }
        }
        if (this.carried.isEmpty()) this.carried = ItemStack.EMPTY;
    }
}
