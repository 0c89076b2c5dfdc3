/*
 * Payload with the id dozed:server_do_jump that has the same shape as the dash one: ints w, s, a
 * and d, a checkHealth flag and a double clientPower.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CDoJumpPacket(int w, int s, int a, int d, boolean checkHealth, double clientPower) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CDoJumpPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "server_do_jump"));

    /**
     * The composite codec writes the four INTs, then the BOOL, then the DOUBLE. Reading follows
     * the same sequence into CDoJumpPacket::new, so the two sides cannot drift apart.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CDoJumpPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            CDoJumpPacket::w,
            ByteBufCodecs.INT,
            CDoJumpPacket::s,
            ByteBufCodecs.INT,
            CDoJumpPacket::a,
            ByteBufCodecs.INT,
            CDoJumpPacket::d,
            ByteBufCodecs.BOOL,
            CDoJumpPacket::checkHealth,
            ByteBufCodecs.DOUBLE,
            CDoJumpPacket::clientPower,
            CDoJumpPacket::new
    );

    /**
     * Identifies the payload by TYPE for routing to its registered handler.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
