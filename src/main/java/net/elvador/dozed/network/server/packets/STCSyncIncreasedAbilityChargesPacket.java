/*
 * Carries four int counts (dash, jump, wall jump, skip) under the id
 * dozed:server_sync_increased_ability_charges. The layout is identical to the plain charges
 * payload, but the different id keeps them apart so each is decoded by its own registered codec.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record STCSyncIncreasedAbilityChargesPacket(int dash, int jump, int wallJump, int skip) implements CustomPacketPayload {
    public static final Type<STCSyncIncreasedAbilityChargesPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_sync_increased_ability_charges"));

    /**
     * Each INT is four bytes, so the body is always 16 bytes. Decoding relies on the listed order
     * matching the constructor's parameter order dash, jump, wallJump, skip, or values land in the
     * wrong component.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, STCSyncIncreasedAbilityChargesPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, STCSyncIncreasedAbilityChargesPacket::dash,
            ByteBufCodecs.INT, STCSyncIncreasedAbilityChargesPacket::jump,
            ByteBufCodecs.INT, STCSyncIncreasedAbilityChargesPacket::wallJump,
            ByteBufCodecs.INT, STCSyncIncreasedAbilityChargesPacket::skip,
            STCSyncIncreasedAbilityChargesPacket::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // The networking layer matches this returned type against its registrations to pick
        // STREAM_CODEC.
        return TYPE;
    }
}
