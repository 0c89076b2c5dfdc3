// Stand-in for JEI: names a JEI recipe category's kind of recipe and its class.
package mezz.jei.api.recipe;

import net.minecraft.resources.ResourceLocation;

public final class RecipeType<T> {
    private final Class<? extends T> recipeClass;

    public RecipeType(ResourceLocation uid, Class<? extends T> recipeClass) { this.recipeClass = recipeClass; }

    public Class<? extends T> getRecipeClass() { return recipeClass; }
}
