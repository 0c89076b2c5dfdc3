/*
 * Carries one int amount under the id dozed:server_add_dash_regen. The codec writes it as a fixed
 * four-byte signed integer, and the constructor rebuilds the record from it on read.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record STCAddDashRegenPacket(int addedRegen) implements CustomPacketPayload {
    public static final Type<STCAddDashRegenPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_add_dash_regen"));

    /**
     * INT is fixed-width rather than variable-length, so every amount costs four bytes. For
     * example, 5 and -5 both encode in four bytes and -5 decodes as -5.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, STCAddDashRegenPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, STCAddDashRegenPacket::addedRegen,
            STCAddDashRegenPacket::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // Returning TYPE ties each instance to the codec registered under
        // dozed:server_add_dash_regen.
        return TYPE;
    }
}
