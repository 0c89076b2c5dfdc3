// Stand-in for JEI: something JEI can draw at a position, with a size.
package mezz.jei.api.gui.drawable;

import net.minecraft.client.gui.GuiGraphics;

public interface IDrawable {
    int getWidth();

    int getHeight();

    default void draw(GuiGraphics guiGraphics) { draw(guiGraphics, 0, 0); }

    void draw(GuiGraphics guiGraphics, int xOffset, int yOffset);
}
