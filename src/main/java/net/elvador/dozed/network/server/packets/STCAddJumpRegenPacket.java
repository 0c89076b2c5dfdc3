/*
 * Carries one int amount under the id dozed:server_add_jump_regen. The value travels as a
 * four-byte signed integer and is passed back into the record constructor when decoded.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record STCAddJumpRegenPacket(int addedRegen) implements CustomPacketPayload {
    public static final Type<STCAddJumpRegenPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_add_jump_regen"));

    /**
     * Because INT is signed, a negative addedRegen survives the round trip unchanged, for example
     * -3 encodes and decodes as -3.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, STCAddJumpRegenPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, STCAddJumpRegenPacket::addedRegen,
            STCAddJumpRegenPacket::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // The networking layer uses this type to find STREAM_CODEC for the instance.
        return TYPE;
    }
}
