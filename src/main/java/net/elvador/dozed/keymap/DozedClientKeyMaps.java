/*
 * Declares five in-game key mappings for the dozed key category. Each one is wrapped in a Lazy, so
 * its KeyMapping is built when get() is first called rather than when the class loads. Nothing
 * here registers them with the game; other code has to call get() and register the result. The
 * IN_GAME conflict context keeps them inactive while a screen is open.
 */
package net.elvador.dozed.keymap;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.jarjar.nio.util.Lazy;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

import org.lwjgl.glfw.GLFW;

@Mod(value = "dozed", dist = Dist.CLIENT)
public class DozedClientKeyMaps {

    /**
     * Dash and the mapping below both default to left shift, so one press of that key matches
     * both.
     */
    public static final Lazy<KeyMapping> D_DASH = Lazy.of(() -> new KeyMapping("key.dozed.dash",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT_SHIFT,
            "key.categories.dozed.dozedcategory"));

    public static final Lazy<KeyMapping> D_SKIP = Lazy.of(() -> new KeyMapping("key.dozed.slide",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT_SHIFT,
            "key.categories.dozed.dozedcategory"));

    /**
     * Jump, wall jump and slam all default to space, so one press of space matches all three.
     */
    public static final Lazy<KeyMapping> D_JUMP = Lazy.of(() -> new KeyMapping("key.dozed.jump",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_SPACE,
            "key.categories.dozed.dozedcategory"));

    public static final Lazy<KeyMapping> D_WALL_JUMP = Lazy.of(() -> new KeyMapping("key.dozed.wall_jump",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_SPACE,
            "key.categories.dozed.dozedcategory"));

    public static final Lazy<KeyMapping> D_SLAM = Lazy.of(() -> new KeyMapping("key.dozed.slam",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_SPACE,
            "key.categories.dozed.dozedcategory"));

}
