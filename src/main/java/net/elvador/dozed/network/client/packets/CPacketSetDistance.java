/*
 * Payload with the id dozed:set_delta_move that carries one double, distance. Its codec and type()
 * let the network layer encode it and send it to the matching handler.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CPacketSetDistance(double distance) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CPacketSetDistance> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "set_delta_move"));

    /**
     * A single-field composite: one DOUBLE read back into the constructor, so the payload is
     * exactly eight bytes of body.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CPacketSetDistance> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.DOUBLE,
            CPacketSetDistance::distance,
            CPacketSetDistance::new
    );

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
