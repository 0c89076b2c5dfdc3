package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Carries the game tick at which the player's combat cooldown ends, so the client can keep the core
 * screen closed until then.
 */
public record STCSyncCombatCooldownPacket(long cooldownUntil) implements CustomPacketPayload {
    /**
     * Client and server must register the same id, or the packet cannot be decoded.
     */
    public static final Type<STCSyncCombatCooldownPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_sync_combat_cooldown"));

    /**
     * VAR_LONG uses 7 bits a byte, so ticks below 2^21, about 29 hours, take 3 bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, STCSyncCombatCooldownPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_LONG, STCSyncCombatCooldownPacket::cooldownUntil,
            STCSyncCombatCooldownPacket::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
