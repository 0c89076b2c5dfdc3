/*
 * Holds the single stack of a per-player slot and saves it under "StarItem". An empty slot writes
 * an empty compound, and reading that compound restores EMPTY.
 */
package net.elvador.dozed.data;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.INBTSerializable;

public class SMAttachment implements INBTSerializable<CompoundTag> {

  private ItemStack smStack = ItemStack.EMPTY;

  public ItemStack getStack() {
    return smStack;
  }

  public void setStack(ItemStack stack) {
    this.smStack = stack;
  }

  /**
   * Returns the same stored instance as getStack, so changes made to the returned stack alter the
   * slot itself.
   */
  public ItemStack getStackWithoutHandler() {
    return smStack;
  }


  public void clear() {
    smStack = ItemStack.EMPTY;
  }

  @Override
  public CompoundTag serializeNBT(HolderLookup.Provider provider) {
    CompoundTag compound = new CompoundTag();
    if (!smStack.isEmpty()) {
      // save is only reached for a non-empty stack; an empty slot simply leaves the key out.
      compound.put("StarItem", smStack.save(provider));
    }
    return compound;
  }

  @Override
  public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
    // Only a compound tag is read; anything else resets the slot to EMPTY.
    if (nbt.contains("StarItem", Tag.TAG_COMPOUND)) {
      // parseOptional returns EMPTY instead of failing when the compound cannot be read.
      smStack = ItemStack.parseOptional(provider, nbt.getCompound("StarItem"));
    } else {
      smStack = ItemStack.EMPTY;
    }
  }
}
