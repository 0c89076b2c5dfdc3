/*
 * Registers the "dozed:altar" recipe type, which altar recipes are grouped and looked up under,
 * and attaches it to the mod bus through register(eventBus).
 */
package net.elvador.dozed.recipe;

import java.util.function.Supplier;

import net.elvador.dozed.recipe.custom.AltarRecipe;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedRecipeTypes {
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES =
            DeferredRegister.create(Registries.RECIPE_TYPE, "dozed");

    /**
     * RecipeType.simple takes its string form from this location, so keep it equal to the
     * registered name.
     */
    public static final Supplier<RecipeType<AltarRecipe>> ALTAR =
            RECIPE_TYPES.register("altar", () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath("dozed", "altar")));

    public static void register(IEventBus eventBus) {
        RECIPE_TYPES.register(eventBus);
    }
}
