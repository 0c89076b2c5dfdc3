/*
 * Holds one in-memory stack as a Container with a single slot, 0. Any other index throws
 * IndexOutOfBoundsException. Nothing here saves the stack, and setChanged is empty, so a change
 * notifies nothing.
 */
package net.elvador.dozed.data;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SMContainer implements Container {
  private static final int SLOT_COUNT = 1;
  private ItemStack stack = ItemStack.EMPTY;

  @Override
  public int getContainerSize() {
    return SLOT_COUNT;
  }

  @Override
  public boolean isEmpty() {
    return stack.isEmpty();
  }

  @Override
  public ItemStack getItem(int slot) {
    if (slot != 0) {
      throw new IndexOutOfBoundsException("SMContainer only has 1 slot: 0");
    }
    return stack;
  }

  @Override
  public ItemStack removeItem(int slot, int amount) {
    if (slot != 0) {
      throw new IndexOutOfBoundsException("SMContainer only has 1 slot: 0");
    }
    // A non-positive amount or an empty slot takes nothing and leaves the slot as it is.
    if (stack.isEmpty() || amount <= 0) {
      return ItemStack.EMPTY;
    }
    ItemStack result;
    // A count of 3 with amount 5 hands over the stack itself and empties the slot. A count of 5
    // with amount 2 splits off 2 and leaves 3 in place.
    if (stack.getCount() <= amount) {
      result = stack;
      stack = ItemStack.EMPTY;
    } else {
      result = stack.split(amount);
    }
    setChanged();
    return result;
  }

  @Override
  public ItemStack removeItemNoUpdate(int slot) {
    if (slot != 0) {
      throw new IndexOutOfBoundsException("SMContainer only has 1 slot: 0");
    }
    ItemStack result = stack;
    stack = ItemStack.EMPTY;
    return result;
  }

  @Override
  public void setItem(int slot, ItemStack stack) {
    if (slot != 0) {
      throw new IndexOutOfBoundsException("SMContainer only has 1 slot: 0");
    }
    // Stored as given, with no item-type check.
    this.stack = stack;
    setChanged();
  }

  @Override
  public void setChanged() {
  }

  @Override
  public boolean stillValid(Player player) {
    // Any player may keep a menu on this container open.
    return true;
  }

  @Override
  public void clearContent() {
    stack = ItemStack.EMPTY;
    setChanged();
  }
}
