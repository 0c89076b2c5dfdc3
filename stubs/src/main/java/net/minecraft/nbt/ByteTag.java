// Stand-in for the game: the byte tag.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    private ByteTag(byte data) {
        this.data = data;
    }

    public static ByteTag valueOf(boolean value) { return new ByteTag((byte) (value ? 1 : 0)); }

    public byte getId() { return TAG_BYTE; }

    public Number getAsNumber() { return data; }
}
