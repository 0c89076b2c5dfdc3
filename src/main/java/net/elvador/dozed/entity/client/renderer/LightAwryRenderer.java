/*
 * Draws no model for the light awry projectile: render only defers to the base EntityRenderer,
 * which adds a name tag when one should show, and the null.png location is never bound by this
 * class. A shadow radius of zero removes the ground shadow under it.
 */
package net.elvador.dozed.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.elvador.dozed.entity.custom.LightAwryEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class LightAwryRenderer extends EntityRenderer<LightAwryEntity> {

    public LightAwryRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(LightAwryEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("dozed", "textures/entity/null.png");
    }

    @Override
    public void render(LightAwryEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
