// Stand-in for the game: a kind of recipe, looked up in the recipe manager.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    static <T extends Recipe<?>> RecipeType<T> simple(final ResourceLocation name) {
        return new RecipeType<T>() {
            @Override
            public String toString() { return name.toString(); }
        };
    }
}
