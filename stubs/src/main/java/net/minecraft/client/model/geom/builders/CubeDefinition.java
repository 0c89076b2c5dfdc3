// Stand-in for the game: one box of a part before baking.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public final class CubeDefinition {
    private final int texU;
    private final int texV;
    private final float[] box;

    CubeDefinition(int texU, int texV, float x, float y, float z, float width, float height, float depth) {
        this.texU = texU;
        this.texV = texV;
        this.box = new float[] {x, y, z, width, height, depth};
    }

    public ModelPart.Cube bake(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, box[0], box[1], box[2], box[3], box[4], box[5], texWidth, texHeight);
    }
}
