// Stand-in for the game: a player's 36 main slots (0-35), 4 armor slots (36-39) and offhand (40).
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }
    public static boolean isHotbarSlot(int index) { return index >= 0 && index < 9; }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    // Merges into matching stacks, then fills free slots; true when any of the stack went in.
    public boolean add(ItemStack stack) {
        int before = stack.getCount(), free;
        // Merging looks only at the 36 main slots in order, whereas the game first tries the
        // selected slot and then the offhand.
        for (ItemStack slot : items) {
            if (!slot.isEmpty() && ItemStack.isSameItemSameComponents(slot, stack)) slot.grow(stack.split(slot.getMaxStackSize() - slot.getCount()).getCount());
        }
        while (!stack.isEmpty() && (free = getFreeSlot()) >= 0) items.set(free, stack.split(stack.getMaxStackSize()));
        if (stack.getCount() == before && player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.getCount() < before;
    }

    public int getContainerSize() { return 41; }
    public boolean isEmpty() { return compartments.stream().flatMap(List::stream).allMatch(ItemStack::isEmpty); }
    private NonNullList<ItemStack> part(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : 0; }
    public ItemStack getItem(int slot) { return slot < 41 ? part(slot).get(index(slot)) : ItemStack.EMPTY; }
    public ItemStack removeItem(int slot, int amount) { return getItem(slot).split(amount); }
    public ItemStack removeItemNoUpdate(int slot) { return part(slot).set(index(slot), ItemStack.EMPTY); }
    public void setItem(int slot, ItemStack stack) { part(slot).set(index(slot), stack); }
    /**
     * This does nothing here, while the game counts each change.
     */
    public void setChanged() {}
    public boolean stillValid(Player player) { return !this.player.isRemoved(); }
    public void clearContent() { compartments.forEach(list -> list.replaceAll(s -> ItemStack.EMPTY)); }
}
