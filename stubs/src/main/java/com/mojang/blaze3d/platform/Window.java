// Stand-in for the game: the game window (no real window; size and GUI scale only).
package com.mojang.blaze3d.platform;

public final class Window {
    private static long handles;
    private final long window = ++handles;
    private final int width, height;
    private double guiScale = 1;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        // Automatic GUI scale: the largest that keeps at least 320x240 GUI pixels.
        while (width / (guiScale + 1) >= 320 && height / (guiScale + 1) >= 240) guiScale++;
    }


    public long getWindow() { return window; }

    public int getGuiScaledWidth() { return (int) Math.ceil(width / guiScale); }

    public int getGuiScaledHeight() { return (int) Math.ceil(height / guiScale); }
}
