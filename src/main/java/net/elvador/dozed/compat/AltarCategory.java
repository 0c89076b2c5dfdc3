/*
 * Shows altar recipes in the JEI recipe viewer. The category is keyed by UID, draws a 150 by 79
 * background cut from the top-left of the GUI texture, and uses the altar block as its icon. A
 * slot layout is built for each recipe. JEIDozedPlugin constructs it with JEI's GUI helper and
 * registers recipes under ALTAR_RECIPE_TYPE.
 */
package net.elvador.dozed.compat;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.elvador.dozed.block.DozedBlocks;
import net.elvador.dozed.recipe.custom.AltarRecipe;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Nullable;

public class AltarCategory implements IRecipeCategory<AltarRecipe> {
    public final static ResourceLocation UID = ResourceLocation.fromNamespaceAndPath("dozed", "altar_block");
    public final static ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/altar_jei_edited.png");

    /**
     * JEI matches registered recipes to this category through this type, which pairs the UID with
     * the AltarRecipe class.
     */
    public final static RecipeType<AltarRecipe> ALTAR_RECIPE_TYPE = new RecipeType<>(UID, AltarRecipe.class);

    private final IDrawable background;
    private final IDrawable icon;

    public AltarCategory(IGuiHelper helper) {
        this.background = helper.createDrawable(TEXTURE, 0, 0, 150, 79);
        this.icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(DozedBlocks.ALTAR_BLOCK.get()));
    }

    @Override
    public RecipeType<AltarRecipe> getRecipeType() {
        return ALTAR_RECIPE_TYPE;
    }

    @Override
    public Component getTitle() {
        return Component.translatable("block.dozed.altar_block");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public @Nullable IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AltarRecipe recipe, IFocusGroup focuses) {
        // Input slots are laid out in a row centered above the output slot
        for (int i = 0; i < recipe.getIngredients().size() ; i++) {
            Ingredient ingredient = recipe.getIngredients().get(i);
            // Each slot is 16 pixels wide, and the row starts 8 pixels further left for each extra
            // ingredient. With three ingredients x is 67 - 16 + 16i, giving 51, 67 and 83, so the
            // middle slot lines up with the output slot at x 67. With two ingredients the slots
            // sit at 59 and 75.
            builder.addSlot(RecipeIngredientRole.INPUT, 67 - 8 * (recipe.getIngredients().size() - 1) + 16*i, 11).addIngredients(ingredient);
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 67, 52).addItemStack(recipe.getResultItem(null));
    }
}
