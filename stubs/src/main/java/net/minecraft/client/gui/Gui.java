// Stand-in for the game: the in-game HUD state (the action-bar message).
package net.minecraft.client.gui;

import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;

public class Gui {
    @Nullable
    private Component overlayMessageString;

    public void setOverlayMessage(Component component, boolean animateColor) {
        this.overlayMessageString = component;
    }

    // The action-bar message last shown (for the stand-in's observers).
    @Nullable
    public Component getOverlayMessage() {
        return overlayMessageString;
    }
}
