/*
 * Payload with the id dozed:slide_fall_sync that carries one boolean toggled. It has the same
 * one-field layout as the slam-fall payload but its own id, so the two are routed separately.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CPacketSyncSlideFall(boolean toggled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CPacketSyncSlideFall> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "slide_fall_sync"));

    /**
     * The single BOOL is encoded and decoded directly through the accessor and constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CPacketSyncSlideFall> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            CPacketSyncSlideFall::toggled,
            CPacketSyncSlideFall::new
    );

    /**
     * Supplies TYPE for dispatch.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
