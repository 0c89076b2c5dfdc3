/*
 * Declares the mod's items in a deferred register under the dozed namespace: one crafting
 * material, the ender light stackable to 16, and three epic single-stack core items. Each entry is
 * a supplier, so the item objects are only created once register hands ITEMS to the mod event bus
 * and registration runs. Calling get on a DeferredItem before that point fails.
 */
package net.elvador.dozed.item;

import net.elvador.dozed.item.custom.EnderLightItem;
import net.elvador.dozed.item.custom.QuasarCoreItemItem;
import net.elvador.dozed.item.custom.StarCoreItemItem;
import net.elvador.dozed.item.custom.VoidCoreItemItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedItems {
    /**
     * Every entry must be added to ITEMS before register attaches it to the bus, since a deferred
     * register refuses new entries afterwards.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("dozed");

    // Crafting Materials
    public static final DeferredItem<Item> CRYSTAL_ALLOY = ITEMS.register("crystal_alloy",
            () -> new Item(new Item.Properties()));

    // Normal Items
    public static final DeferredItem<Item> ENDER_LIGHT = ITEMS.register("ender_light",
            () -> new EnderLightItem(new Item.Properties().stacksTo(16)));

    // Star Motion Cores
    public static final DeferredItem<Item> STAR_CORE = ITEMS.register("star_core",
            () -> new StarCoreItemItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1)));
    public static final DeferredItem<Item> QUASAR_CORE = ITEMS.register("quasar_core",
            () -> new QuasarCoreItemItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1)));
    public static final DeferredItem<Item> VOID_CORE = ITEMS.register("void_core",
            () -> new VoidCoreItemItem(new Item.Properties().rarity(Rarity.EPIC).stacksTo(1)));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
