// Stand-in for the game: the string tag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String data;

    /**
     * Takes null, unlike the game, which throws.
     */
    private StringTag(String data) {
        this.data = data;
    }

    public static StringTag valueOf(String value) { return new StringTag(value); }

    public byte getId() { return TAG_STRING; }

    public String getAsString() { return data; }
}
