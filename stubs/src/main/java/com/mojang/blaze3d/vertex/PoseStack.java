// Stand-in for the game: a stack of affine transforms (3x4 matrices, row-major).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Only a position transform is kept; the game's PoseStack entries also carry a normal matrix.
     */
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}); }

    public void pushPose() { poses.push(poses.peek().clone()); }

    public void popPose() { poses.pop(); }

    public void translate(float x, float y, float z) {
        double[] m = poses.peek();
        for (int r = 0; r < 12; r += 4) m[r + 3] += m[r] * x + m[r + 1] * y + m[r + 2] * z;
    }

    public void scale(float x, float y, float z) {
        double[] m = poses.peek();
        for (int r = 0; r < 12; r += 4) {
            m[r] *= x;
            m[r + 1] *= y;
            m[r + 2] *= z;
        }
    }

    // Stand-in for mulPose(Axis.XP/YP/ZP.rotation(angle)), axis 0/1/2 (JOML is not on the class path).
    public void rotate(int axis, float angle) {
        double c = Math.cos(angle), s = Math.sin(angle), m[] = poses.peek();
        int j = (axis + 1) % 3, k = (axis + 2) % 3;
        for (int r = 0; r < 12; r += 4) {
            double a = m[r + j], b = m[r + k];
            m[r + j] = a * c + b * s;
            m[r + k] = b * c - a * s;
        }
    }

    public double[] transform(double x, double y, double z) {
        double[] m = poses.peek(), out = new double[3];
        for (int r = 0; r < 3; r++) out[r] = m[4 * r] * x + m[4 * r + 1] * y + m[4 * r + 2] * z + m[4 * r + 3];
        return out;
    }
}
