/*
 * Carries one on/off flag for wall jump under the id dozed:toggle_wall_jump_sync. The boolean is
 * encoded as a single byte, and decoding passes it to the record constructor.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SPacketSyncToggleWallJump(boolean toggled) implements CustomPacketPayload {
    /**
     * This id differs from dozed:toggle_wall_jump, the item-stack payload, so both can be
     * registered side by side.
     */
    public static final Type<SPacketSyncToggleWallJump> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "toggle_wall_jump_sync"));

    /**
     * BOOL writes one byte for toggled. Decoding rebuilds the record from that byte alone.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SPacketSyncToggleWallJump> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SPacketSyncToggleWallJump::toggled,
            SPacketSyncToggleWallJump::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
