// Stand-in for the game: the ammunition loaded in a crossbow.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public record ChargedProjectiles(List<ItemStack> items) {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());

    public static ChargedProjectiles of(ItemStack projectile) { return new ChargedProjectiles(List.of(projectile.copy())); }
    public boolean isEmpty() { return items.isEmpty(); }
    /**
     * The game returns copies; this returns the stored stacks.
     */
    public List<ItemStack> getItems() { return items; }
}
