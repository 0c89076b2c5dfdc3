// Stand-in for the game: the items a recipe is matched against.
package net.minecraft.world.item.crafting;

import java.util.stream.IntStream;

import net.minecraft.world.item.ItemStack;

public interface RecipeInput {
    ItemStack getItem(int index);

    int size();

    default boolean isEmpty() {
        return IntStream.range(0, size()).allMatch(i -> getItem(i).isEmpty());
    }
}
