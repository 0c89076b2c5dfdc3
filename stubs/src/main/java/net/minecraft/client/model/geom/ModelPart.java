// Stand-in for the game: a baked model part (cubes, pose and child parts).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float x;
    public float y;
    public float z;
    public float xRot;
    public float yRot;
    public float zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void loadPose(PartPose pose) {
        x = pose.x;
        y = pose.y;
        z = pose.z;
        xRot = pose.xRot;
        yRot = pose.yRot;
        zRot = pose.zRot;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) {
        render(poseStack, buffer, packedLight, packedOverlay, -1);
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible) return;
        poseStack.pushPose();
        translateAndRotate(poseStack);
        for (Cube cube : cubes) cube.compile(poseStack, buffer, packedLight, packedOverlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) poseStack.rotateZYX(zRot, yRot, xRot);
    }

    // A box in model pixels with box-mapped texture coordinates.
    public static class Cube {
        // Corner index bits: 1 = max x, 2 = max y, 4 = max z. Faces: down, up, west, north, east, south.
        private static final int[][] FACES = {{0, 1, 5, 4}, {6, 7, 3, 2}, {4, 0, 2, 6}, {0, 1, 3, 2}, {1, 5, 7, 3}, {5, 4, 6, 7}};
        private static final int[][] NORMALS = {{0, -1, 0}, {0, 1, 0}, {-1, 0, 0}, {0, 0, -1}, {1, 0, 0}, {0, 0, 1}};
        private final float[] min;
        private final float[] max;
        private final float[][] uvs = new float[6][];

        public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth,
                    float texWidth, float texHeight) {
            min = new float[] {x, y, z};
            max = new float[] {x + width, y + height, z + depth};
            float w = width, h = height, d = depth;
            float[][] rects = {{d, 0, d + w, d}, {d + w, 0, d + w + w, d}, {0, d, d, d + h}, {d, d, d + w, d + h},
                    {d + w, d, d + w + d, d + h}, {d + w + d, d, d + w + d + w, d + h}};
            for (int f = 0; f < 6; f++) {
                uvs[f] = new float[] {(texU + rects[f][0]) / texWidth, (texV + rects[f][1]) / texHeight,
                        (texU + rects[f][2]) / texWidth, (texV + rects[f][3]) / texHeight};
            }
        }

        public void compile(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
            double[] origin = poseStack.transform(0, 0, 0);
            for (int f = 0; f < 6; f++) {
                double[] n = poseStack.transform(NORMALS[f][0], NORMALS[f][1], NORMALS[f][2]);
                double nx = n[0] - origin[0], ny = n[1] - origin[1], nz = n[2] - origin[2];
                double length = Math.sqrt(nx * nx + ny * ny + nz * nz);
                for (int i = 0; i < 4; i++) {
                    int corner = FACES[f][i];
                    double[] p = poseStack.transform(((corner & 1) == 0 ? min[0] : max[0]) / 16.0,
                            ((corner & 2) == 0 ? min[1] : max[1]) / 16.0, ((corner & 4) == 0 ? min[2] : max[2]) / 16.0);
                    float u = i == 1 || i == 2 ? uvs[f][2] : uvs[f][0];
                    float v = i >= 2 ? uvs[f][3] : uvs[f][1];
                    buffer.addVertex((float) p[0], (float) p[1], (float) p[2], color, u, v, packedOverlay, packedLight,
                            (float) (nx / length), (float) (ny / length), (float) (nz / length));
                }
            }
        }
    }
}
