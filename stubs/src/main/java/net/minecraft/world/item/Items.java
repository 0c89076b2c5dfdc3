// Stand-in for the game: the vanilla items the mod and its jobs use, registered by name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class Items {
    public static final Item AIR = registerItem("air", new Item(new Item.Properties()));
    public static final Item ARROW = registerItem("arrow", new Item(new Item.Properties()));
    public static final Item BOOK = registerItem("book", new Item(new Item.Properties()));
    public static final Item ENCHANTED_BOOK = registerItem("enchanted_book", new Item(new Item.Properties().stacksTo(1)));
    public static final Item ENDER_PEARL = registerItem("ender_pearl", new EnderpearlItem(new Item.Properties().stacksTo(16)));
    public static final Item CROSSBOW = registerItem("crossbow", new CrossbowItem(new Item.Properties().durability(465)));
    /**
     * The game's diamond sword is a SwordItem with attribute modifiers; here only the damage bonus
     * is overridden.
     */
    public static final Item DIAMOND_SWORD = registerItem("diamond_sword", new Item(new Item.Properties().durability(1561)) {
        @Override
        public float getAttackDamageBonus() { return 6.0F; }
    });
    public static final Item NETHER_STAR = registerItem("nether_star", new Item(new Item.Properties()));

    public static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, name, item);
    }
}
