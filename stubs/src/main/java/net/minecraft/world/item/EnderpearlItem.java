// Stand-in for the game: the ender pearl item (here only ammunition for a crossbow).
package net.minecraft.world.item;

public class EnderpearlItem extends Item {
    public EnderpearlItem(Item.Properties properties) { super(properties); }
}
