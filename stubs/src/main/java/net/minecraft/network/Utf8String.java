// Stand-in for the game: UTF-8 strings written as a VarInt byte length and the bytes.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public class Utf8String {
    public static void write(ByteBuf buffer, CharSequence value, int maxLength) {
        if (value.length() > maxLength) throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        byte[] bytes = value.toString().getBytes(StandardCharsets.UTF_8);
        VarInt.write(buffer, bytes.length);
        buffer.writeBytes(bytes);
    }

    public static String read(ByteBuf buffer, int maxLength) {
        int length = VarInt.read(buffer);
        if (length > maxLength * 3 || length < 0 || length > buffer.readableBytes())
            throw new IllegalArgumentException("Bad string length " + length);
        String value = buffer.toString(buffer.readerIndex(), length, StandardCharsets.UTF_8);
        buffer.skipBytes(length);
        if (value.length() > maxLength) throw new IllegalArgumentException("String too long (" + value.length() + " > " + maxLength + ")");
        return value;
    }
}
