/*
 * Connects the mod to JEI, which finds this class through its @JeiPlugin annotation. It registers
 * the altar category, then hands JEI every altar recipe known to the client. Recipes are read from
 * the client world's recipe manager, so registration needs a loaded client level.
 */
package net.elvador.dozed.compat;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.elvador.dozed.recipe.DozedRecipeTypes;
import net.elvador.dozed.recipe.custom.AltarRecipe;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;

@JeiPlugin
public class JEIDozedPlugin implements IModPlugin {
    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation.fromNamespaceAndPath("dozed", "jei_plugin");
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new AltarCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        RecipeManager recipeManager = Minecraft.getInstance().level.getRecipeManager();
        List<RecipeHolder<AltarRecipe>> altarRecipes = recipeManager.getAllRecipesFor(DozedRecipeTypes.ALTAR.get());
        // The category is typed by AltarRecipe, so each holder is unwrapped to its recipe value
        // before registration.
        List<AltarRecipe> recipes = altarRecipes.stream().map(RecipeHolder::value).toList();
        registration.addRecipes(AltarCategory.ALTAR_RECIPE_TYPE, recipes);
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        // Delegates to the interface default and adds no GUI handlers of its own.
        IModPlugin.super.registerGuiHandlers(registration);
    }
}
