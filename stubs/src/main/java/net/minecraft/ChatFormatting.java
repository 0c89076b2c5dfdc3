// Stand-in for the game: chat colours (only those the mod uses).
package net.minecraft;

public enum ChatFormatting {
    GOLD, GRAY
}
