// Stand-in for the game: a menu of slots with the stack a player carries on the cursor.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;
    public final NonNullList<Slot> slots = NonNullList.create();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    public Slot getSlot(int slotId) {
        return this.slots.get(slotId);
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public void setCarried(ItemStack stack) {
        this.carried = stack;
    }

    public abstract boolean stillValid(Player player);

    public void broadcastChanges() {
        throw new UnsupportedOperationException("syncing menu slots is done by the game loop");
    }

    // Left (button 0) or right (button 1) click: pick up, place, merge or swap with the carried stack.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        if (clickType != ClickType.PICKUP || button != 0 && button != 1) {
            throw new UnsupportedOperationException(clickType + " clicks are done by a later pass");
        }
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            if (!this.carried.isEmpty()) {
                player.drop(button == 0 ? this.carried : this.carried.split(1), true);
                if (button == 0) this.carried = ItemStack.EMPTY;
            }
            return;
        }
        if (slotId < 0) return;
        Slot slot = this.slots.get(slotId);
        ItemStack slotStack = slot.getItem();
        ItemStack carried = this.carried;
        if (slotStack.isEmpty()) {
            if (!carried.isEmpty() && slot.mayPlace(carried)) {
                int amount = button == 0 ? carried.getCount() : 1;
                slot.set(carried.split(Math.min(amount, slot.getMaxStackSize(carried))));
            }
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                int amount = button == 0 ? slotStack.getCount() : (slotStack.getCount() + 1) / 2;
                this.setCarried(slot.remove(amount));
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameComponents(slotStack, carried)) {
                    int amount = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - slotStack.getCount());
                    if (amount > 0) {
                        carried.shrink(amount);
                        slotStack.grow(amount);
                        slot.set(slotStack);
                    }
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    slot.set(carried);
                    this.setCarried(slotStack);
                }
            } else if (ItemStack.isSameItemSameComponents(slotStack, carried)) {
                int room = carried.getMaxStackSize() - carried.getCount();
                if (room > 0) {
                    carried.grow(slot.remove(Math.min(slotStack.getCount(), room)).getCount());
                }
            }
        }
        if (this.carried.isEmpty()) {
            this.carried = ItemStack.EMPTY;
        }
    }
}
