/*
 * Draws the falling crystal alloy entity with its baked model, scaled up, lowered, translucent,
 * fully lit and without a shadow. The constructor bakes the model from the layer registered in
 * DozedClientEvents; each frame, render feeds a tick-based time value into the model's animation
 * before drawing, then lets the base renderer add its own output.
 */
package net.elvador.dozed.entity.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.dozed.entity.client.DozedModelLayers;
import net.elvador.dozed.entity.client.model.CrystalAlloyModel;
import net.elvador.dozed.entity.custom.FallingCrystalAlloyEntity;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class CrystalAlloyRenderer extends EntityRenderer<FallingCrystalAlloyEntity> {
    private final CrystalAlloyModel model;

    public CrystalAlloyRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Baking only works once a layer definition is registered under CRYSTAL_ALLOY_LAYER;
        // otherwise the lookup fails.
        this.model = new CrystalAlloyModel(context.bakeLayer(DozedModelLayers.CRYSTAL_ALLOY_LAYER));
        this.shadowRadius = 0f;
    }

    @Override
    public ResourceLocation getTextureLocation(FallingCrystalAlloyEntity entity) {
        return ResourceLocation.fromNamespaceAndPath("dozed", "textures/entity/crystal_alloy_entity.png");
    }

    @Override
    public void render(FallingCrystalAlloyEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.pushPose();
        // A translucent render type with back faces culled, drawn from this entity's texture.
        RenderType renderType = RenderType.entityTranslucentCull(this.getTextureLocation(entity));
        VertexConsumer vertexConsumer = bufferSource.getBuffer(renderType);

        poseStack.scale(2.0f,2.0f, 2.0f);

        // The offset is applied after the 2x scale, so it moves the model down by 2.34 blocks in
        // world units.
        poseStack.translate(0.0F, -1.17F, 0.0F);

        float bob = this.getBob(entity, partialTick);
        // Only the age argument carries data; limb swing and head angles stay at 0.
        this.model.setupAnim(entity, 0.0F, 0.0F, bob, 0.0F, 0.0F);

        // FULL_BRIGHT is full block and sky light packed together, so the model ignores packedLight
        // and always draws fully bright.
        model.renderToBuffer(poseStack, vertexConsumer, LightTexture.FULL_BRIGHT, OverlayTexture.NO_OVERLAY);

        // Popping before super.render keeps the scale and offset off whatever the base renderer
        // draws.
        poseStack.popPose();
        super.render(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    protected float getBob(FallingCrystalAlloyEntity entity, float partialTick) {
        // Tick count plus the frame fraction gives a smoothly rising time, e.g. tick 40 at partial
        // 0.25 gives 40.25.
        return entity.tickCount + partialTick;
    }
}
