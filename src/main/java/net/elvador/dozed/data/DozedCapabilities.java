/*
 * Declares the mod's resource identifiers and two context-free (Void) capability keys: an entity
 * capability that yields an SMItemHandler and an item capability that yields a StarCoreItemItem.
 */
package net.elvador.dozed.data;

import net.elvador.dozed.item.custom.StarCoreItemItem;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.capabilities.ItemCapability;

public class DozedCapabilities {

  public static final ResourceLocation ID_INVENTORY = ResourceLocation.fromNamespaceAndPath("dozed", "inventory");

  public static final ResourceLocation ID_ITEM_HANDLER = ResourceLocation.fromNamespaceAndPath("dozed", "item_handler");

  public static final ResourceLocation ID_ITEM = ResourceLocation.fromNamespaceAndPath("dozed", "item");

  /**
   * Keyed by ID_ITEM_HANDLER. Queries pass no context because the context type is Void.
   */
  public static final EntityCapability<SMItemHandler, Void> STAR_MOTION_CAPABILITY
      = EntityCapability.createVoid(ID_ITEM_HANDLER, SMItemHandler.class);

  public static final ItemCapability<StarCoreItemItem, Void> ITEM =
      ItemCapability.createVoid(ID_ITEM, StarCoreItemItem.class);



}
