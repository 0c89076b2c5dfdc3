/*
 * Holds an altar's ingredient stacks and saves them as a "DozedIngredients" list of item
 * compounds. Loading is deferred: deserializeNBT only keeps the tag and the registry provider and
 * raises markDeserialized, and the list is rebuilt the next time init runs. Until then
 * getIngredients and serializeNBT see the list as it stood before the load, so init has to run
 * after a load for the saved stacks to be kept.
 */
package net.elvador.dozed.data;

import net.elvador.dozed.block.entities.AltarBlockEntity;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.util.INBTSerializable;

import org.jetbrains.annotations.UnknownNullability;

public class AltarIngredientsAttachment implements INBTSerializable<CompoundTag> {
  public NonNullList<ItemStack> ingredients = NonNullList.create();
  /**
   * Last tag handed to deserializeNBT, held until init reads it.
   */
  CompoundTag deserialized = new CompoundTag();
  public boolean markDeserialized = false;
  /**
   * Captured at load so that init parses stacks against the same registries.
   */
  private HolderLookup.Provider newProvider;

  public void init(AltarBlockEntity altarEntity) {
    if (markDeserialized) {
      // Cleared first, so later init calls do nothing until another load.
      markDeserialized = false;

      // Only compound entries are read; a missing key yields an empty list, so nothing is added.
      ListTag listTag = deserialized.getList("DozedIngredients", Tag.TAG_COMPOUND);
      // Cleared so the loaded entries replace the current list instead of being appended.
      ingredients.clear();

      // Deserialize each ItemStack from the ListTag
      for (int i = 0; i < listTag.size(); i++) {
        CompoundTag compoundTag = listTag.getCompound(i);
        // An entry that fails to parse stays in the list as EMPTY, keeping the saved order: three
        // entries with an unreadable middle one load as [a, EMPTY, c].
        ingredients.add(
            ItemStack.parse(newProvider,
                compoundTag).orElse(ItemStack.EMPTY));
      }

      System.out.println("ListTag Ingredients: " + listTag);
      System.out.println("Loaded Ingredients: " + ingredients);
    }
  }

  public NonNullList<ItemStack> getIngredients() {
    return ingredients;
  }

  public void addIngredients(ItemStack stack) {
    ingredients.add(stack);
  }

  public void removeIngredients(ItemStack stack) {
    // Removes only the first matching entry; a stack not in the list leaves it unchanged.
    ingredients.remove(stack);
  }

  public void clearIngredients() {
    ingredients.clear();
  }

  @Override
  public @UnknownNullability CompoundTag serializeNBT(HolderLookup.Provider provider) {
    CompoundTag compound = new CompoundTag();
    ListTag listTag = new ListTag();
    for (ItemStack stack : ingredients) {
      // saveOptional accepts empty stacks, so EMPTY entries still take a list position and come
      // back as EMPTY through the orElse in init.
      listTag.add(stack.saveOptional(provider));
    }
    System.out.println("Saved Ingredients: " + listTag);
    compound.put("DozedIngredients", listTag);
    return compound;
  }

  @Override
  public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
    deserialized = nbt;
    markDeserialized = true;
    newProvider = provider;
  }
}
