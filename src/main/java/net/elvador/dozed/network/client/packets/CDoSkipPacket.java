/*
 * Payload with the id dozed:server_do_skip. It carries ints w, s, a and d, a float distance, a
 * checkHealth flag and a double clientPower, encoded by a hand-written codec instead of a
 * composite one.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CDoSkipPacket(int w, int s, int a, int d, float distance, boolean checkHealth, double clientPower) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CDoSkipPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "server_do_skip"));

    /**
     * The encoder writes the fields in the same order as the record components: four ints, then
     * the float, the boolean and the double.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CDoSkipPacket> STREAM_CODEC = StreamCodec.of((buffer, value) -> {
        buffer.writeInt(value.w);
        buffer.writeInt(value.s);
        buffer.writeInt(value.a);
        buffer.writeInt(value.d);
        buffer.writeFloat(value.distance);
        buffer.writeBoolean(value.checkHealth);
        buffer.writeDouble(value.clientPower);
    }, buffer -> {
        // Java evaluates constructor arguments left to right, so these reads consume the buffer in
        // exactly the order the encoder above produced. The two sequences have to be edited
        // together.
        return new CDoSkipPacket(
                buffer.readInt(),
                buffer.readInt(),
                buffer.readInt(),
                buffer.readInt(),
                buffer.readFloat(),
                buffer.readBoolean(),
                buffer.readDouble()
        );
    });

    /**
     * Returns TYPE so this payload is dispatched under its own id.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
