// Stand-in for the game: the loaded recipes, read from data/<namespace>/recipe/*.json on the class path.
package net.minecraft.world.item.crafting;

import com.google.common.reflect.ClassPath;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<RecipeHolder<?>> recipes = new ArrayList<>();

    public RecipeManager(HolderLookup.Provider registries) {
    }

    // Stand-in for the data pack reload.
    public void loadFromClassPath(ClassLoader loader) throws IOException {
        for (ClassPath.ResourceInfo info : ClassPath.from(loader).getResources()) {
            String[] parts = info.getResourceName().split("/", 4);
            if (parts.length < 4 || !parts[0].equals("data") || !parts[2].equals("recipe") || !parts[3].endsWith(".json")) continue;
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3].substring(0, parts[3].length() - 5));
            var json = JsonParser.parseString(info.asCharSource(StandardCharsets.UTF_8).read()).getAsJsonObject();
            RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
            // A recipe that fails to parse throws here, where the game logs it and skips it.
            recipes.add(new RecipeHolder<>(id, serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow()));
        }
        recipes.sort(Comparator.comparing(holder -> holder.id().toString()));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> recipeType) {
        return recipes.stream().filter(holder -> holder.value().getType() == recipeType).map(holder -> (RecipeHolder<T>) holder).toList();
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> recipeType, I input, Level level) {
        return input.isEmpty() ? Optional.empty()
                : getAllRecipesFor(recipeType).stream().filter(holder -> holder.value().matches(input, level)).findFirst();
    }

    public static <I extends RecipeInput, T extends Recipe<I>> RecipeManager.CachedCheck<I, T> createCheck(final RecipeType<T> recipeType) {
        // The game's check remembers the last recipe it found and tries it first; this searches
        // the full list on every call.
        return (input, level) -> level.getRecipeManager().getRecipeFor(recipeType, input, level);
    }

    public interface CachedCheck<I extends RecipeInput, T extends Recipe<I>> {
        Optional<RecipeHolder<T>> getRecipeFor(I input, Level level);
    }
}
