// Stand-in for the game: textures, looked up on the class path when used.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    public void bindForSetup(ResourceLocation path) {
        String file = "assets/" + path.getNamespace() + "/" + path.getPath();
        if (TextureManager.class.getClassLoader().getResource(file) == null)
            throw new IllegalStateException("Missing texture " + file);
    }
}
