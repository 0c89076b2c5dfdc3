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
    // Every mapping bound to a key, vanilla and mods' alike.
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
        this.name = description;
        this.keyConflictContext = keyConflictContext;
        this.key = inputType.getOrCreate(keyCode);
        synchronized (MAP) {
            MAP.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
        }
    }

    private static List<KeyMapping> boundTo(InputConstants.Key key) {
        synchronized (MAP) {
            return List.copyOf(MAP.getOrDefault(key, List.of()));
        }
    }

    public static void click(InputConstants.Key key) {
        for (KeyMapping mapping : boundTo(key)) mapping.clickCount++;
    }

    public static void set(InputConstants.Key key, boolean held) {
        if (key.getType() == InputConstants.Type.KEYSYM) InputConstants.setKeyDown(key.getValue(), held);
        for (KeyMapping mapping : boundTo(key)) mapping.setDown(held);
    }

    // Every key let go, as when the window loses focus.
    public static void releaseAll() {
        List<InputConstants.Key> keys;
        synchronized (MAP) {
            keys = List.copyOf(MAP.keySet());
        }
        for (InputConstants.Key key : keys) {
            set(key, false);
            for (KeyMapping mapping : boundTo(key)) mapping.clickCount = 0;
        }
    }

    // Down only where its context is active (e.g. IN_GAME: no screen open); modifiers are not modelled.
    public boolean isDown() {
        return isDown && keyConflictContext.isActive();
    }

    public void setDown(boolean value) {
        this.isDown = value;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }
}
