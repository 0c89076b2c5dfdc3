/*
 * Holds the layer key that links the crystal alloy layer definition registered in
 * DozedClientEvents to the baking in CrystalAlloyRenderer.
 */
package net.elvador.dozed.entity.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.resources.ResourceLocation;

public class DozedModelLayers {
    public static final ModelLayerLocation CRYSTAL_ALLOY_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("dozed", "crystal_alloy_layer"), "main");
}
