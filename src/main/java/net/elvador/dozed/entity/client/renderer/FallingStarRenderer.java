/*
 * Draws no body for the falling star projectile: render only defers to the base EntityRenderer,
 * which adds a name tag when one should show, and the null.png texture location is never bound
 * here. A shadow radius of zero removes the ground shadow, so only the entity's other effects make
 * it visible.
 */
package net.elvador.dozed.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.elvador.dozed.entity.custom.FallingStarProjectileEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class FallingStarRenderer extends EntityRenderer<FallingStarProjectileEntity> {

    public FallingStarRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(FallingStarProjectileEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("dozed", "textures/entity/null.png");
    }

    @Override
    public void render(FallingStarProjectileEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }
}
