/*
 * Registers the serializer for altar shapeless recipes as "dozed:altar_shapeless", the id that
 * recipe files name in their type field. The deferred register is attached to the mod event bus by
 * register(eventBus).
 */
package net.elvador.dozed.recipe;

import java.util.function.Supplier;

import net.elvador.dozed.recipe.custom.ShapelessAltarRecipe;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(BuiltInRegistries.RECIPE_SERIALIZER, "dozed");

    /**
     * The constructor reference builds the serializer only when the registry event runs.
     */
    public static final Supplier<RecipeSerializer<ShapelessAltarRecipe>> SHAPELESS_ALTAR_CRAFTING = RECIPE_SERIALIZERS.register("altar_shapeless",
            ShapelessAltarRecipe.Serializer::new);

    public static void register(IEventBus eventBus) {
        RECIPE_SERIALIZERS.register(eventBus);
    }
}
