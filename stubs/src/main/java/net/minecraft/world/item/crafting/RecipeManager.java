// Stand-in for the game: the loaded recipes, read from data/<namespace>/recipe/*.json on the class path.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecipeManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(RecipeManager.class);
    private final HolderLookup.Provider registries;
    private Map<ResourceLocation, RecipeHolder<?>> byName = Map.of();

    public RecipeManager(HolderLookup.Provider registries) {
        this.registries = registries;
    }

    // Stand-in for the data pack reload: reads every data/*/recipe/**.json on the class path.
    public void loadFromClassPath(ClassLoader loader) throws IOException {
        Map<ResourceLocation, JsonElement> jsons = new TreeMap<>();
        Enumeration<URL> roots = loader.getResources("data");
        while (roots.hasMoreElements()) {
            URI uri;
            try {
                uri = roots.nextElement().toURI();
            } catch (URISyntaxException e) {
                throw new IOException(e);
            }
            if ("jar".equals(uri.getScheme())) {
                try (FileSystem fs = FileSystems.newFileSystem(uri, Map.of())) {
                    collect(fs.getPath("data"), jsons);
                }
            } else {
                collect(Path.of(uri), jsons);
            }
        }
        List<RecipeHolder<?>> recipes = new ArrayList<>();
        jsons.forEach((id, json) -> {
            try {
                recipes.add(fromJson(id, json.getAsJsonObject(), this.registries));
            } catch (RuntimeException e) {
                LOGGER.error("Parsing error loading recipe {}", id, e);
            }
        });
        this.replaceRecipes(recipes);
        LOGGER.info("Loaded {} recipes", recipes.size());
    }

    private static void collect(Path dataRoot, Map<ResourceLocation, JsonElement> jsons) throws IOException {
        try (Stream<Path> namespaces = Files.list(dataRoot)) {
            for (Path namespace : namespaces.toList()) {
                Path recipeDir = namespace.resolve("recipe");
                if (!Files.isDirectory(recipeDir)) continue;
                try (Stream<Path> files = Files.walk(recipeDir)) {
                    for (Path file : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                        String path = recipeDir.relativize(file).toString().replace('\\', '/');
                        String ns = namespace.getFileName().toString().replace("/", "");
                        jsons.put(ResourceLocation.fromNamespaceAndPath(ns, path.substring(0, path.length() - 5)),
                                JsonParser.parseString(Files.readString(file)));
                    }
                }
            }
        }
    }

    private static RecipeHolder<?> fromJson(ResourceLocation id, JsonObject json, HolderLookup.Provider registries) {
        if (!json.has("type")) throw new JsonParseException("Recipe " + id + " has no type");
        ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
        RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.getOptional(type)
                .orElseThrow(() -> new JsonParseException("Unknown recipe serializer " + type));
        Recipe<?> recipe = serializer.codec().codec().parse(JsonOps.INSTANCE, json).getOrThrow();
        return new RecipeHolder<>(id, recipe);
    }

    public void replaceRecipes(Iterable<RecipeHolder<?>> recipes) {
        Map<ResourceLocation, RecipeHolder<?>> map = new LinkedHashMap<>();
        recipes.forEach(holder -> map.put(holder.id(), holder));
        this.byName = map;
    }

    public Collection<RecipeHolder<?>> getRecipes() {
        return this.byName.values();
    }

    public Optional<RecipeHolder<?>> byKey(ResourceLocation id) {
        return Optional.ofNullable(this.byName.get(id));
    }

    @SuppressWarnings("unchecked")
    public <I extends RecipeInput, T extends Recipe<I>> List<RecipeHolder<T>> getAllRecipesFor(RecipeType<T> recipeType) {
        return this.byName.values().stream()
                .filter(holder -> holder.value().getType() == recipeType)
                .map(holder -> (RecipeHolder<T>) holder)
                .toList();
    }

    public <I extends RecipeInput, T extends Recipe<I>> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> recipeType, I input, Level level) {
        if (input.isEmpty()) return Optional.empty();
        return this.getAllRecipesFor(recipeType).stream()
                .filter(holder -> holder.value().matches(input, level))
                .findFirst();
    }

    public static <I extends RecipeInput, T extends Recipe<I>> RecipeManager.CachedCheck<I, T> createCheck(final RecipeType<T> recipeType) {
        return (input, level) -> level.getRecipeManager().getRecipeFor(recipeType, input, level);
    }

    public interface CachedCheck<I extends RecipeInput, T extends Recipe<I>> {
        Optional<RecipeHolder<T>> getRecipeFor(I input, Level level);
    }
}
