// Stand-in for the game: variable-length ints, 7 bits a byte, high bit set while more bytes follow.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class VarInt {
    public static ByteBuf write(ByteBuf buffer, int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) buffer.writeByte(value & 0x7F | 0x80);
        return buffer.writeByte(value);
    }

    public static int read(ByteBuf buffer) {
        int value = 0;
        // No five-byte limit here; the game throws on a longer VarInt.
        for (int shift = 0; ; shift += 7) {
            byte b = buffer.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }
}
