// Stand-in for the game: chat colours (only those the mod uses), each with its formatting code.
package net.minecraft;

public enum ChatFormatting {
    GOLD('6'),
    GRAY('7');

    private final char code;

    ChatFormatting(char code) {
        this.code = code;
    }

    public char getChar() { return code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
