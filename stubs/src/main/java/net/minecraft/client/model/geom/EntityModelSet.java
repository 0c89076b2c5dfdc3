// Stand-in for the game: the layer definitions that entity models are baked from.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
    // Filled from EntityRenderersEvent.RegisterLayerDefinitions.
    private static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();

    public static void register(ModelLayerLocation location, Supplier<LayerDefinition> definition) {
        LAYERS.put(location, definition);
    }

    /**
     * Unknown layers throw NullPointerException, not the game's IllegalArgumentException.
     */
    public ModelPart bakeLayer(ModelLayerLocation location) { return LAYERS.get(location).get().bakeRoot(); }
}
