// Stand-in for the game: the ender pearl item (throwing it is left to a later pass).
package net.minecraft.world.item;

public class EnderpearlItem extends Item {
    public EnderpearlItem(Item.Properties properties) { super(properties); }
}
