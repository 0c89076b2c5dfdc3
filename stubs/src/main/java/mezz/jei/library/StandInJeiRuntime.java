// Stand-in for JEI: the runtime that, once the client is in a world, loads the @JeiPlugin classes and lays
// out every registered recipe in its category, recording the slots.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public final class StandInJeiRuntime {
    public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> ingredients) implements IRecipeSlotBuilder {
        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            ingredients.addAll(List.of(ingredient.getItems()));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            ingredients.add(itemStack);
            return this;
        }
    }

    public record Layout(IRecipeCategory<?> category, Object recipe, List<Slot> slots) {
    }

    public record Drawable(ResourceLocation texture, Object ingredient, int getWidth, int getHeight) implements IDrawableStatic {
    }

    private static final List<Layout> layouts = new ArrayList<>();

    private StandInJeiRuntime() {
    }

    public static List<Layout> layouts() {
        return List.copyOf(layouts);
    }

    public static void start(List<String> pluginClasses) throws ReflectiveOperationException {
        layouts.clear();
        List<IRecipeCategory<?>> categories = new ArrayList<>();
        Map<RecipeType<?>, List<?>> recipes = new LinkedHashMap<>();
        IGuiHelper guiHelper = new IGuiHelper() {
            @Override
            public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
                Minecraft.getInstance().getTextureManager().bindForSetup(texture);
                return new Drawable(texture, null, width, height);
            }

            @Override
            public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
                return new Drawable(null, ingredient, 16, 16);
            }
        };
        // Each plugin runs all of its hooks before the next plugin starts here, whereas JEI runs
        // each hook across every plugin before it moves on to the next hook.
        for (String pluginClass : pluginClasses) {
            IModPlugin plugin = (IModPlugin) Class.forName(pluginClass).getConstructor().newInstance();
            plugin.registerCategories(new IRecipeCategoryRegistration() {
                @Override
                public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
                    categories.addAll(List.of(recipeCategories));
                }

                @Override
                public mezz.jei.api.helpers.IJeiHelpers getJeiHelpers() {
                    return () -> guiHelper;
                }
            });
            plugin.registerRecipes(new IRecipeRegistration() {
                @Override
                public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
                    // A second call for the same recipe type replaces the earlier list here,
                    // whereas JEI adds the new recipes to those already registered.
                    recipes.put(recipeType, list);
                }
            });
            plugin.registerGuiHandlers(new IGuiHandlerRegistration() {
            });
        }
        for (IRecipeCategory<?> category : categories) {
            for (Object recipe : recipes.getOrDefault(category.getRecipeType(), List.of())) layout(category, recipe);
        }
    }

    private static <T> void layout(IRecipeCategory<T> category, Object recipe) {
        List<Slot> slots = new ArrayList<>();
        category.setRecipe((role, x, y) -> {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }, category.getRecipeType().getRecipeClass().cast(recipe), () -> true);
        layouts.add(new Layout(category, recipe, slots));
    }
}
