// Stand-in for the game: key and mouse codes, and the raw key state of the stand-in window.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

public class InputConstants {
    // Names of the non-printable keys the game binds by default (GLFW constants are inlined).
    private static final Map<Integer, String> KEY_NAMES = Map.of(GLFW.GLFW_KEY_SPACE, "space",
            GLFW.GLFW_KEY_LEFT_SHIFT, "left.shift", GLFW.GLFW_KEY_RIGHT_SHIFT, "right.shift",
            GLFW.GLFW_KEY_LEFT_CONTROL, "left.control", GLFW.GLFW_KEY_RIGHT_CONTROL, "right.control",
            GLFW.GLFW_KEY_LEFT_ALT, "left.alt", GLFW.GLFW_KEY_TAB, "tab", GLFW.GLFW_KEY_ESCAPE, "escape",
            GLFW.GLFW_KEY_ENTER, "enter");
    private static final Set<Integer> PRESSED = new HashSet<>();

    public static boolean isKeyDown(long window, int key) {
        synchronized (PRESSED) {
            return PRESSED.contains(key);
        }
    }

    // The stand-in window's key state, set when a key goes down or up (KeyMapping.set).
    public static void setKeyDown(int key, boolean down) {
        synchronized (PRESSED) {
            if (down) PRESSED.add(key); else PRESSED.remove(key);
        }
    }

    public enum Type {
        KEYSYM("key.keyboard"),
        SCANCODE("scancode"),
        MOUSE("key.mouse");

        private final String defaultPrefix;
        private final Map<Integer, Key> map = new HashMap<>();

        Type(String defaultPrefix) {
            this.defaultPrefix = defaultPrefix;
        }

        public Key getOrCreate(int keyCode) {
            synchronized (map) {
                return map.computeIfAbsent(keyCode, code -> new Key(defaultPrefix + "." + suffix(code), this, code));
            }
        }

        private String suffix(int code) {
            if (this == MOUSE) return Integer.toString(code + 1);
            if (this == KEYSYM && KEY_NAMES.containsKey(code)) return KEY_NAMES.get(code);
            if (this == KEYSYM && (code >= '0' && code <= '9' || code >= 'A' && code <= 'Z'))
                return Character.toString((char) code).toLowerCase(Locale.ROOT);
            return Integer.toString(code);
        }
    }

    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        public Type getType() {
            return type;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        // "key.keyboard.left.shift" shows as "Left Shift", "key.mouse.1" as "Button 1".
        public Component getDisplayName() {
            String rest = name.substring(type.defaultPrefix.length() + 1);
            if (type == Type.MOUSE) return Component.literal("Button " + rest);
            StringBuilder out = new StringBuilder();
            for (String word : rest.split("\\.")) {
                if (!out.isEmpty()) out.append(' ');
                out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            return Component.literal(out.toString());
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
