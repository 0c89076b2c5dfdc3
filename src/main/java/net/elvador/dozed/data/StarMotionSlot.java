/*
 * Is a menu slot that keeps nothing in its Container. Every read and write goes through the
 * owner's SMItemHandler, fetched from Dozed.getSMItemHandler on each call, so the item lives in
 * the player's SMAttachment. With no handler, the slot reads as empty, set is dropped and remove
 * returns EMPTY. It takes only CoreItem stacks, one at a time, shows a placeholder icon when
 * empty, and is inactive for players with infinite materials.
 */
package net.elvador.dozed.data;

import com.mojang.datafixers.util.Pair;

import java.util.Optional;

import net.elvador.dozed.Dozed;
import net.elvador.dozed.item.custom.CoreItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class StarMotionSlot extends Slot {
  private final Player player;
  public static final ResourceLocation EMPTY_ITEM_SLOT_STAR_CORE =
      ResourceLocation.fromNamespaceAndPath("dozed", "item/star_core_slot");

  public StarMotionSlot(Container container, Player owner, int index, int xPosition, int yPosition) {
    super(container, 0, xPosition, yPosition); // Always use index 0 since we only have one slot
    this.player = owner;
  }

  /**
   * Looked up on each call instead of cached, so the slot follows whatever the lookup returns at
   * that moment.
   */
  private Optional<SMItemHandler> getHandler() {
    return Dozed.getSMItemHandler(player);
  }

  @Override
  public void setChanged() {
    super.setChanged();
  }

  @Override
  public boolean hasItem() {
    return !getItem().isEmpty();
  }

  @Override
  public ItemStack getItem() {
    return getHandler()
        .map(handler -> handler.getStackInSlot(0))
        .orElse(ItemStack.EMPTY);
  }

  @Override
  public void set(ItemStack stack) {
    // setStackInSlot does no type check, so mayPlace is what keeps non-core stacks out through
    // this slot.
    getHandler().ifPresent(handler -> handler.setStackInSlot(0, stack));
    setChanged();
  }

  @Override
  public ItemStack remove(int amount) {
    // extractItem clears the slot for any positive amount: remove(1) on a one-item slot returns
    // that item and leaves EMPTY.
    return getHandler()
        .map(handler -> handler.extractItem(0, amount, false))
        .orElse(ItemStack.EMPTY);
  }

  @Override
  public @Nullable Pair<ResourceLocation, ResourceLocation> getNoItemIcon() {
    // The placeholder sprite is looked up on the block atlas.
    return Pair.of(InventoryMenu.BLOCK_ATLAS, EMPTY_ITEM_SLOT_STAR_CORE);
  }

  @Override
  public boolean isActive() {
    // Returns false for players with infinite materials, so the slot is then inactive.
    return !player.hasInfiniteMaterials();
  }

  @Override
  public boolean mayPlace(ItemStack stack) {
    return stack.getItem() instanceof CoreItem;
  }

  @Override
  public boolean mayPickup(Player player) {
    return true;
  }

  @Override
  public int getMaxStackSize() {
    return 1; // Only allow one item in the slot
  }
}
