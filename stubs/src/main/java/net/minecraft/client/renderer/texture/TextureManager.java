// Stand-in for the game: textures, looked up on the class path when first used.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Set<ResourceLocation> loaded = new HashSet<>();

    public void bindForSetup(ResourceLocation path) {
        synchronized (loaded) {
            if (loaded.contains(path)) return;
            String file = "assets/" + path.getNamespace() + "/" + path.getPath();
            if (TextureManager.class.getClassLoader().getResource(file) == null) {
                throw new IllegalStateException("Missing texture " + path + " (" + file + ")");
            }
            loaded.add(path);
        }
    }
}
