// Stand-in for the game: a GUI element the narrator can read (no narration in the stand-in).
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
