/*
 * Payload with the id dozed:client_ask_invincibility_ticks that carries one int, ticks. The
 * composite codec writes and reads it, and type() returns the matching TYPE.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CTSGiveITicksPacket(int ticks) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CTSGiveITicksPacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("dozed", "client_ask_invincibility_ticks")
    );

    /**
     * ByteBufCodecs.INT sends the value as a fixed four-byte int, so negative and zero values
     * round-trip unchanged.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CTSGiveITicksPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            CTSGiveITicksPacket::ticks,
            CTSGiveITicksPacket::new
    );

    /**
     * Returns TYPE so the payload reaches the handler registered for its id.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
