/*
 * Payload with the id dozed:server_do_wall_jump, laid out like the dash and jump payloads: ints w,
 * s, a and d, then a checkHealth flag and a double clientPower.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CDoWallJumpPacket(int w, int s, int a, int d, boolean checkHealth, double clientPower) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CDoWallJumpPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "server_do_wall_jump"));

    /**
     * Field order on the wire is four INTs, then a BOOL, then a DOUBLE, and the values are decoded
     * straight into the canonical constructor. Changing one record component means updating the
     * matching codec pair here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CDoWallJumpPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            CDoWallJumpPacket::w,
            ByteBufCodecs.INT,
            CDoWallJumpPacket::s,
            ByteBufCodecs.INT,
            CDoWallJumpPacket::a,
            ByteBufCodecs.INT,
            CDoWallJumpPacket::d,
            ByteBufCodecs.BOOL,
            CDoWallJumpPacket::checkHealth,
            ByteBufCodecs.DOUBLE,
            CDoWallJumpPacket::clientPower,
            CDoWallJumpPacket::new
    );

    /**
     * Routes the payload through its TYPE id.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
