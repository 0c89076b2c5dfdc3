// Stand-in for the game: a GUI element that takes input (clicks are made by calling the widget).
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
