package net.elvador.dozed.recipe.custom;

import net.elvador.dozed.recipe.DozedRecipeTypes;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * A recipe crafted on the altar from the items placed on it.
 */
public interface AltarRecipe extends Recipe<CraftingInput> {
    /**
     * Every altar recipe shares this one type, whatever its serializer.
     */
    @Override
    default RecipeType<?> getType() {
        return DozedRecipeTypes.ALTAR.get();
    }
}
