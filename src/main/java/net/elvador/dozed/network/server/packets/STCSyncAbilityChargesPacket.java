/*
 * Carries four int counts (dash, jump, wall jump, skip) under the id
 * dozed:server_sync_ability_charges. The composite codec writes them in that fixed order as
 * four-byte ints and, on read, passes them positionally to the record constructor.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record STCSyncAbilityChargesPacket(int dash, int jump, int wallJump, int skip) implements CustomPacketPayload {
    public static final Type<STCSyncAbilityChargesPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_sync_ability_charges"));

    /**
     * Values are read back in the listed order and fed positionally to the constructor. Swapping
     * two lines here without matching the component order would silently swap the counts. For
     * example, (3, 2, 1, 0) encodes as the ints 3, 2, 1, 0 in 16 bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, STCSyncAbilityChargesPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, STCSyncAbilityChargesPacket::dash,
            ByteBufCodecs.INT, STCSyncAbilityChargesPacket::jump,
            ByteBufCodecs.INT, STCSyncAbilityChargesPacket::wallJump,
            ByteBufCodecs.INT, STCSyncAbilityChargesPacket::skip,
            STCSyncAbilityChargesPacket::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // Returning TYPE routes the instance to this four-int codec.
        return TYPE;
    }
}
