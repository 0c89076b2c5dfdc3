// Stand-in for the game: a baked model part (cubes, pose and child parts).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /**
     * Only the offset is copied; the game's loadPose also sets xRot, yRot and zRot from the pose,
     * which carries no rotations in this stub.
     */
    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
    }

    public ModelPart getChild(String name) { return children.get(name); }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        poseStack.translate(x / 16, y / 16, z / 16);
        poseStack.rotate(2, zRot);
        poseStack.rotate(1, yRot);
        poseStack.rotate(0, xRot);
        for (Cube cube : cubes) cube.compile(poseStack, buffer, packedLight, packedOverlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    // A box in model pixels, drawn as its 8 corners (faces, texture coordinates and light are not modelled).
    public static class Cube {
        private final float[][] corners = new float[2][];

        public Cube(float x, float y, float z, float width, float height, float depth) {
            corners[0] = new float[] {x / 16, y / 16, z / 16};
            corners[1] = new float[] {(x + width) / 16, (y + height) / 16, (z + depth) / 16};
        }

        public void compile(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            for (int i = 0; i < 8; i++) {
                double[] v = poseStack.transform(corners[i & 1][0], corners[i >> 1 & 1][1], corners[i >> 2][2]);
                buffer.addVertex((float) v[0], (float) v[1], (float) v[2]).setColor(color);
            }
        }
    }
}
