// Stand-in for the game: the game window (no real window; size and GUI scale only).
package com.mojang.blaze3d.platform;

import java.util.concurrent.atomic.AtomicLong;

public final class Window {
    private static final AtomicLong HANDLES = new AtomicLong();
    private final long window = HANDLES.incrementAndGet();
    private final int width;
    private final int height;
    private double guiScale;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
        // Automatic GUI scale: the largest that keeps at least 320x240 GUI pixels.
        int scale = 1;
        while (width / (scale + 1) >= 320 && height / (scale + 1) >= 240) scale++;
        this.guiScale = scale;
    }

    public void setGuiScale(double scale) {
        this.guiScale = scale;
    }

    public long getWindow() {
        return window;
    }

    public int getGuiScaledWidth() {
        return (int) Math.ceil(width / guiScale);
    }

    public int getGuiScaledHeight() {
        return (int) Math.ceil(height / guiScale);
    }
}
