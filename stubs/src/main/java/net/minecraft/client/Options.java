// Stand-in for the game: the client options, here the movement key bindings.
package net.minecraft.client;

import java.io.File;
import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyUp = key("forward", GLFW.GLFW_KEY_W);
    public final KeyMapping keyLeft = key("left", GLFW.GLFW_KEY_A);
    public final KeyMapping keyDown = key("back", GLFW.GLFW_KEY_S);
    public final KeyMapping keyRight = key("right", GLFW.GLFW_KEY_D);
    public final KeyMapping keyJump = key("jump", GLFW.GLFW_KEY_SPACE);
    public final KeyMapping keyShift = key("sneak", GLFW.GLFW_KEY_LEFT_SHIFT);
    public final KeyMapping keySprint = key("sprint", GLFW.GLFW_KEY_LEFT_CONTROL);
    // Mods' mappings are appended by RegisterKeyMappingsEvent.
    public KeyMapping[] keyMappings = {keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint};
    /**
     * Both arguments are ignored here, whereas the game's Options reads and saves options.txt in
     * the game directory.
     */
    public Options(Minecraft minecraft, File gameDirectory) {
    }

    private static KeyMapping key(String name, int keyCode) {
        return new KeyMapping("key." + name, keyCode, "key.categories.movement");
    }
}
