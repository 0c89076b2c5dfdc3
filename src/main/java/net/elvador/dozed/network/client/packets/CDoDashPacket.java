/*
 * Payload with the id dozed:server_do_dash. It holds four ints w, s, a and d, a checkHealth flag
 * and a double clientPower, together with the codec that turns it into bytes and back.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CDoDashPacket(int w, int s, int a, int d, boolean checkHealth, double clientPower) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CDoDashPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "server_do_dash"));

    /**
     * Encodes the fields in declaration order (four INTs, one BOOL, one DOUBLE) and decodes them
     * back in the same order into the canonical constructor. Adding or moving a field means
     * changing the record and this list together.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CDoDashPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            CDoDashPacket::w,
            ByteBufCodecs.INT,
            CDoDashPacket::s,
            ByteBufCodecs.INT,
            CDoDashPacket::a,
            ByteBufCodecs.INT,
            CDoDashPacket::d,
            ByteBufCodecs.BOOL,
            CDoDashPacket::checkHealth,
            ByteBufCodecs.DOUBLE,
            CDoDashPacket::clientPower,
            CDoDashPacket::new
    );

    /**
     * Returns the shared TYPE so the network layer sends this payload to the handler registered
     * for its id.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
