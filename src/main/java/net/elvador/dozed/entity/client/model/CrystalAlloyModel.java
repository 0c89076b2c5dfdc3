/*
 * Builds and draws the falling crystal alloy's model. createBodyLayer defines the mesh and its
 * texture size. The constructor pulls the named part out of the baked root. setupAnim turns that
 * part by the entity's age before renderToBuffer draws it.
 */
package net.elvador.dozed.entity.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.elvador.dozed.entity.custom.FallingCrystalAlloyEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * One crystal cube that spins about its vertical axis as the entity ages.
 */
public class CrystalAlloyModel extends EntityModel<FallingCrystalAlloyEntity> {
    private final ModelPart crystal;

    public CrystalAlloyModel(ModelPart root) {
        // The child name must match the one given in createBodyLayer, or the lookup finds no part.
        this.crystal = root.getChild("crystal");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshDefinition = new MeshDefinition();
        PartDefinition partDefinition = meshDefinition.getRoot();
        // An 8-unit cube centred on its pivot. The pivot sits 16 units along the model's y axis,
        // which points downward in model space.
        partDefinition.addOrReplaceChild("crystal", CubeListBuilder.create().texOffs(0, 0)
                .addBox(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F), PartPose.offset(0.0F, 16.0F, 0.0F));
        // A 32 by 32 texture. The unwrapped faces of an 8-unit cube take 32 by 16 from offset 0,0,
        // so they fit.
        return LayerDefinition.create(meshDefinition, 32, 32);
    }

    @Override
    public void setupAnim(FallingCrystalAlloyEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                          float netHeadYaw, float headPitch) {
        // A tenth of a radian per tick, one turn in about 63 ticks.
        this.crystal.yRot = ageInTicks * 0.1F;
    }

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        // Draws only the crystal part, with the rotation setupAnim left on it.
        this.crystal.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
