/*
 * An altar recipe that matches when the input's non-empty stacks pair one to one with its
 * ingredients, in any order, and yields a copy of its result. Matching collects the filled slots,
 * checks the count, then runs a backtracking search that assigns items to ingredients. The nested
 * serializer handles the same ingredient list and result as codec data and as a network stream.
 */
package net.elvador.dozed.recipe.custom;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.elvador.dozed.recipe.DozedRecipeSerializers;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

/**
 * Matches when the altar holds exactly one item for each ingredient, in any order.
 */
public class ShapelessAltarRecipe implements AltarRecipe {
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;

    public ShapelessAltarRecipe(List<Ingredient> ingredients, ItemStack result) {
        // Copies the given list into a NonNullList, the type getIngredients must return.
        this.ingredients = NonNullList.create();
        this.ingredients.addAll(ingredients);
        this.result = result;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < input.size(); i++) {
            // Empty slots are skipped, so the items can sit in any slots of the input.
            if (!input.getItem(i).isEmpty()) items.add(input.getItem(i));
        }
        // The counts must be equal first. With zero ingredients and an empty input, 0 equals 0 and
        // the search returns true at once.
        return items.size() == ingredients.size() && matchFrom(0, items, new boolean[items.size()]);
    }

    /**
     * Gives each ingredient, from the given one on, a distinct item, trying every free item in
     * turn and backing out of choices that leave a later ingredient without one.
     */
    private boolean matchFrom(int ingredient, List<ItemStack> items, boolean[] used) {
        // Every ingredient has been given an item, and each item is marked used at most once, so
        // the pairing is complete.
        if (ingredient == ingredients.size()) return true;
        for (int i = 0; i < items.size(); i++) {
            if (!used[i] && ingredients.get(ingredient).test(items.get(i))) {
                used[i] = true;
                if (matchFrom(ingredient + 1, items, used)) return true;
                // Frees the item so another ingredient can take it. With ingredients [any planks,
                // oak planks] and items [oak, birch], any planks first takes oak. Oak planks then
                // finds only birch and fails, so oak is freed, any planks takes birch, and oak
                // planks takes oak.
                used[i] = false;
            }
        }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        // A copy, so changes to the crafted stack leave the stored result alone.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Needs at least one slot per ingredient: three ingredients fail in a 1 by 2 grid and pass
        // in a 2 by 2.
        return width * height >= ingredients.size();
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        return ingredients;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return DozedRecipeSerializers.SHAPELESS_ALTAR_CRAFTING.get();
    }

    public static class Serializer implements RecipeSerializer<ShapelessAltarRecipe> {
        /**
         * Reads ingredients as a list where each entry must be non-empty, and reads the result
         * with the strict stack codec. Both are passed to the constructor in the order the fields
         * are declared.
         */
        private static final MapCodec<ShapelessAltarRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC_NONEMPTY.listOf().fieldOf("ingredients").forGetter(ShapelessAltarRecipe::getIngredients),
                ItemStack.STRICT_CODEC.fieldOf("result").forGetter(recipe -> recipe.result)
        ).apply(instance, ShapelessAltarRecipe::new));
        private static final StreamCodec<RegistryFriendlyByteBuf, ShapelessAltarRecipe> STREAM_CODEC =
                StreamCodec.of(Serializer::toNetwork, Serializer::fromNetwork);

        @Override
        public MapCodec<ShapelessAltarRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, ShapelessAltarRecipe> streamCodec() {
            return STREAM_CODEC;
        }

        /**
         * Reads in the order toNetwork writes: the count as a varint, that many ingredients, then
         * the result. A change to one must be made in the other.
         */
        private static ShapelessAltarRecipe fromNetwork(RegistryFriendlyByteBuf buffer) {
            int size = buffer.readVarInt();
            List<Ingredient> ingredients = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                ingredients.add(Ingredient.CONTENTS_STREAM_CODEC.decode(buffer));
            }
            return new ShapelessAltarRecipe(ingredients, ItemStack.STREAM_CODEC.decode(buffer));
        }

        private static void toNetwork(RegistryFriendlyByteBuf buffer, ShapelessAltarRecipe recipe) {
            buffer.writeVarInt(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) {
                Ingredient.CONTENTS_STREAM_CODEC.encode(buffer, ingredient);
            }
            ItemStack.STREAM_CODEC.encode(buffer, recipe.result);
        }
    }
}
