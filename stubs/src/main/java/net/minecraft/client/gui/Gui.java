// Stand-in for the game: the in-game HUD state (the action-bar message).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
    private Component overlayMessageString;

    /**
     * animateColor is ignored, and the message never times out as it does in the game.
     */
    public void setOverlayMessage(Component component, boolean animateColor) { overlayMessageString = component; }

    public Component getOverlayMessage() { return overlayMessageString; }
}
