/*
 * Presents the player's SMAttachment as a one-slot item handler with a limit of 1 that accepts
 * only CoreItem stacks. insertItem places a single-item copy into an empty slot and returns the
 * rest. extractItem removes whatever is stored. setStackInSlot writes directly, with no
 * validation.
 */
package net.elvador.dozed.data;

import net.elvador.dozed.item.custom.CoreItem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SMItemHandler implements IItemHandlerModifiable {
  private final SMAttachment attachment;

  public SMItemHandler(Player player) {
    // Reads from the SM_SLOT data attachment once. Every later call goes through this same
    // instance.
    this.attachment = player.getData(DozedAttachments.SM_SLOT);
  }

  @Override
  public void setStackInSlot(int slot, ItemStack stack) {
    // No type or count check here, so any stack of any size can be stored. Slots other than 0 are
    // ignored.
    if (slot == 0) {
      attachment.setStack(stack);
    }
  }

  @Override
  public int getSlots() {
    return 1;
  }

  @Override
  public ItemStack getStackInSlot(int slot) {
    return slot == 0 ? attachment.getStack() : ItemStack.EMPTY;
  }

  @Override
  public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
    // The returned stack is the input itself, so a refusal leaves the caller's stack untouched.
    if (slot != 0 || stack.isEmpty() || !isItemValid(slot, stack)) {
      return stack;
    }

    ItemStack currentStack = attachment.getStack();
    if (!currentStack.isEmpty()) {
      return stack; // slot is occupied
    }

    if (!simulate) {
      // Storing a one-count copy caps the slot at one item. Inserting 4 core items stores 1 and
      // returns 3.
      attachment.setStack(stack.copyWithCount(1));
    }

    // A simulated insert returns the same 3 without storing anything.
    ItemStack remainder = stack.copy();
    remainder.shrink(1);
    return remainder;
  }

  @Override
  public ItemStack extractItem(int slot, int amount, boolean simulate) {
    if (slot != 0 || amount <= 0 || attachment.getStack().isEmpty()) {
      return ItemStack.EMPTY;
    }

    // Copied before clearing. Any positive amount takes the whole stored stack.
    ItemStack toExtract = attachment.getStack().copy();
    if (!simulate) {
      attachment.clear();
    }
    return toExtract;
  }

  @Override
  public int getSlotLimit(int slot) {
    return 1;
  }

  @Override
  public boolean isItemValid(int slot, ItemStack stack) {
    return slot == 0 && stack.getItem() instanceof CoreItem;
  }
}
