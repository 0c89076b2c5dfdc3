/*
 * Payload with the id dozed:client_quasar_damage_player that carries one float, health. The
 * composite codec moves it as a single value, and type() gives the routing id.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CTSPlayerHealthQuasarPacket(float health) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CTSPlayerHealthQuasarPacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("dozed", "client_quasar_damage_player")
    );

    /**
     * ByteBufCodecs.FLOAT sends the value as a four-byte float, so fractional values keep their
     * full float precision.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CTSPlayerHealthQuasarPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT,
            CTSPlayerHealthQuasarPacket::health,
            CTSPlayerHealthQuasarPacket::new
    );

    /**
     * Returns TYPE for dispatch to the matching handler.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
