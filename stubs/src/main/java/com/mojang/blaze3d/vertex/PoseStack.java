// Stand-in for the game: a stack of affine transforms (3x4 matrices, row-major).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new double[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0});
    }

    public void pushPose() {
        poses.push(poses.peek().clone());
    }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("popPose without pushPose");
        poses.pop();
    }

    public void translate(double x, double y, double z) {
        double[] m = poses.peek();
        for (int row = 0; row < 3; row++) {
            m[row * 4 + 3] += m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z;
        }
    }

    public void translate(float x, float y, float z) {
        translate((double) x, y, z);
    }

    public void scale(float x, float y, float z) {
        double[] m = poses.peek();
        for (int row = 0; row < 3; row++) {
            m[row * 4] *= x;
            m[row * 4 + 1] *= y;
            m[row * 4 + 2] *= z;
        }
    }

    // Stand-in for mulPose(new Quaternionf().rotationZYX(z, y, x)) (JOML is not on the class path).
    public void rotateZYX(float z, float y, float x) {
        double cz = Math.cos(z), sz = Math.sin(z), cy = Math.cos(y), sy = Math.sin(y), cx = Math.cos(x), sx = Math.sin(x);
        double[] r = {cz * cy, cz * sy * sx - sz * cx, cz * sy * cx + sz * sx,
                sz * cy, sz * sy * sx + cz * cx, sz * sy * cx - cz * sx,
                -sy, cy * sx, cy * cx};
        double[] m = poses.peek();
        for (int row = 0; row < 3; row++) {
            double a = m[row * 4], b = m[row * 4 + 1], c = m[row * 4 + 2];
            for (int col = 0; col < 3; col++) {
                m[row * 4 + col] = a * r[col] + b * r[3 + col] + c * r[6 + col];
            }
        }
    }

    // The point (x, y, z) under the current pose.
    public double[] transform(double x, double y, double z) {
        double[] m = poses.peek();
        double[] out = new double[3];
        for (int row = 0; row < 3; row++) {
            out[row] = m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3];
        }
        return out;
    }
}
