// Stand-in for the game: float math helpers.
package net.minecraft.util;

public class Mth {
    /**
     * Exact, unlike the game's lookup-table approximation.
     */
    public static float sin(float value) { return (float) Math.sin(value); }

    public static float cos(float value) { return (float) Math.cos(value); }

    public static int floor(double value) { return (int) Math.floor(value); }

    public static double clamp(double value, double min, double max) { return value < min ? min : Math.min(value, max); }
}
