// Stand-in for the game: the type of a menu (the player's inventory menu has none).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
