// Stand-in for the game: a named key binding with its down state and queued clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.neoforged.neoforge.client.settings.IKeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

public class KeyMapping {
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();
    private final String name;
    private final IKeyConflictContext keyConflictContext;
    private final InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, KeyConflictContext.UNIVERSAL, KeyModifier.NONE, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String description, IKeyConflictContext keyConflictContext, KeyModifier keyModifier,
                      InputConstants.Type inputType, int keyCode, String category) {
        // The key modifier and category are dropped here, unlike NeoForge's KeyMapping, which
        // keeps both for its getters.
        this.name = description;
        this.keyConflictContext = keyConflictContext;
        this.key = inputType.getOrCreate(keyCode);
        MAP.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of())) mapping.clickCount++;
    }

    public static void set(InputConstants.Key key, boolean held) {
        // This also marks the raw key as held in InputConstants, which the game's KeyMapping.set
        // leaves alone.
        InputConstants.setKeyDown(key.getValue(), held);
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of())) mapping.setDown(held);
    }

    public static void releaseAll() {
        for (List<KeyMapping> mappings : MAP.values()) for (KeyMapping mapping : mappings) {
            mapping.clickCount = 0;
            mapping.setDown(false);
        }
    }

    // Down only where its context is active (e.g. IN_GAME: no screen open); modifiers are not modelled.
    public boolean isDown() { return isDown && keyConflictContext.isActive(); }

    public void setDown(boolean value) { isDown = value; }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String getName() { return name; }

    public InputConstants.Key getKey() { return key; }
}
