// Stand-in for the game: the items of a crafting grid (not trimmed to the filled area here).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public class CraftingInput implements RecipeInput {
    private final List<ItemStack> items;

    private CraftingInput(List<ItemStack> items) { this.items = items; }

    public static CraftingInput of(int width, int height, List<ItemStack> items) {
        return new CraftingInput(List.copyOf(items.subList(0, width * height)));
    }

    @Override
    public ItemStack getItem(int index) { return this.items.get(index); }

    @Override
    public int size() { return this.items.size(); }
}
