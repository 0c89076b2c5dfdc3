// Stand-in for the game: a recording GuiGraphics (blits with their pose-transformed places; no text is drawn).
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();
    private final List<Blit> blits = new ArrayList<>();

    public GuiGraphics(Minecraft minecraft) { this.minecraft = minecraft; }

    public PoseStack pose() { return pose; }

    public void blit(ResourceLocation atlasLocation, int x, int y, float uOffset, float vOffset, int width, int height,
                     int textureWidth, int textureHeight) {
        minecraft.getTextureManager().bindForSetup(atlasLocation);
        double[] from = pose.transform(x, y, 0), to = pose.transform(x + width, y + height, 0);
        blits.add(new Blit(atlasLocation, from[0], from[1], to[0] - from[0], to[1] - from[1]));
    }

    /**
     * Draws and records nothing here, unlike the game, which renders the text centred on x.
     */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
    }

    public List<Blit> blits() { return blits; }

    public record Blit(ResourceLocation texture, double x, double y, double width, double height) {
    }
}
