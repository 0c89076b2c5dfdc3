/*
 * Holds an ordered list of ingredient stacks at an altar block and matches them against altar
 * recipes. The list is filled and emptied through the add, remove and clear methods. It is written
 * to the block's saved data under "DozedIngredients" and read back in the same order. Recipe
 * lookups turn the whole list into a one-row crafting input, so both the order and the count of
 * stacks decide which recipe matches.
 */
package net.elvador.dozed.block.entities;

import java.util.Optional;

import net.elvador.dozed.block.DozedBlockEntityTypes;
import net.elvador.dozed.recipe.DozedRecipeTypes;
import net.elvador.dozed.recipe.custom.AltarRecipe;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class AltarBlockEntity extends BlockEntity {

    /**
     * Vanilla cached lookup for the altar recipe type; it remembers the last match, so repeated
     * checks on an unchanged list avoid scanning every altar recipe.
     */
    private final RecipeManager.CachedCheck<CraftingInput, AltarRecipe> quickCheck;
    private NonNullList<ItemStack> ingredients;

    public AltarBlockEntity(BlockPos pos, BlockState blockState) {
        super(DozedBlockEntityTypes.ALTAR_BLOCK_ENTITY.get(), pos, blockState);
        this.quickCheck = RecipeManager.createCheck(DozedRecipeTypes.ALTAR.get());
        this.ingredients = NonNullList.create();
    }

    /**
     * Builds a crafting input ingredients.size() wide and 1 high, so three stacks form a 3x1 grid,
     * then asks the cached check for a matching altar recipe.
     */
    public Optional<RecipeHolder<AltarRecipe>> getCookableRecipe(NonNullList<ItemStack> ingredients, ItemStack itemStack, Level level) {
        CraftingInput craftinginput = CraftingInput.of(ingredients.size(),1,ingredients);
        return this.quickCheck.getRecipeFor(craftinginput, level);
    }

    /**
     * Does the same one-row lookup as getCookableRecipe, then assembles the matched recipe's
     * output with the level's registry access; when no recipe matches, the passed itemStack is
     * returned unchanged as the fallback.
     */
    public ItemStack assembleResult(NonNullList<ItemStack> ingredients, ItemStack itemStack) {
        CraftingInput craftinginput = CraftingInput.of(ingredients.size(), 1, ingredients);
        return quickCheck.getRecipeFor(craftinginput, level)
                .map(recipeHolder -> recipeHolder.value().assemble(craftinginput, this.level.registryAccess()))
                .orElse(itemStack);
    }

    public NonNullList<ItemStack> getIngredients() {
       return ingredients;
    }

    public void addIngredients(ItemStack ingredient) { ingredients.add(ingredient); }

    /**
     * List.remove(Object) drops only the first element equal to the argument and leaves the list
     * unchanged when none is.
     */
    public void removeIngredients(ItemStack ingredient) { ingredients.remove(ingredient); }

    public void clearIngredients() { ingredients.clear(); }


    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Only compound entries are read, so entries of any other tag type are skipped.
        ListTag ingredientTag = tag.getList("DozedIngredients", Tag.TAG_COMPOUND);
        // Clearing first keeps stacks from an earlier load from piling up in front of the saved
        // ones.
        ingredients.clear();
        for (int i = 0; i < ingredientTag.size(); i++ ) {
            CompoundTag stackTag = ingredientTag.getCompound(i);
            // A stack that fails to parse becomes ItemStack.EMPTY, so the list keeps its saved
            // length and order.
            ingredients.add(ItemStack.parse(registries, stackTag).orElse(ItemStack.EMPTY));
        }
        this.setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ListTag ingredientTag = new ListTag();
        for (ItemStack stack : this.ingredients) {
            // saveOptional also accepts empty stacks, so every entry of the list is written, empty
            // ones included.
            ingredientTag.add(stack.saveOptional(registries));
        }
        tag.put("DozedIngredients", ingredientTag);
        this.setChanged();
    }
}
