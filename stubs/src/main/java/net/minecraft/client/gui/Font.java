// Stand-in for the game: the font; text drawn with it is recorded by GuiGraphics, not measured.
package net.minecraft.client.gui;

public class Font {
}
