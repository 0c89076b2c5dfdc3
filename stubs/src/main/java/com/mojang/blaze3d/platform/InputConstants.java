// Stand-in for the game: key codes, and the raw key state of the stand-in window.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class InputConstants {
    private static final Set<Integer> PRESSED = new HashSet<>();

    /**
     * Ignores the window, unlike the game, which asks GLFW about that window's key.
     */
    public static boolean isKeyDown(long window, int key) { return PRESSED.contains(key); }

    public static void setKeyDown(int key, boolean down) {
        if (down) PRESSED.add(key); else PRESSED.remove(key);
    }

    public enum Type {
        KEYSYM;

        private final Map<Integer, Key> map = new HashMap<>();

        public Key getOrCreate(int keyCode) { return map.computeIfAbsent(keyCode, code -> new Key(code)); }
    }

    public static final class Key {
        private final int value;

        Key(int value) { this.value = value; }

        public int getValue() { return value; }

        // Letters and the other keys the game and the mod bind.
        public Component getDisplayName() {
            return Component.literal(switch (value) {
                case GLFW.GLFW_KEY_SPACE -> "Space";
                case GLFW.GLFW_KEY_LEFT_SHIFT -> "Left Shift";
                case GLFW.GLFW_KEY_LEFT_CONTROL -> "Left Control";
                default -> Character.toString(value);
            });
        }
    }
}
