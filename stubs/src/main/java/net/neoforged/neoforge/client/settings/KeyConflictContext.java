// Stand-in for NeoForge: the usual key contexts: always, in a screen, in the world.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL,
    GUI,
    IN_GAME;

    @Override
    public boolean isActive() { return this == UNIVERSAL || (Minecraft.getInstance().screen != null) == (this == GUI); }
}
