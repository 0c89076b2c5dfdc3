/*
 * Payload with the id dozed:slam_fall_sync that carries a single boolean toggled. It is encoded by
 * a one-field composite codec and identified by TYPE.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CPacketSyncSlamFall(boolean toggled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CPacketSyncSlamFall> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("dozed", "slam_fall_sync"));

    /**
     * One BOOL is written and read, and the decoded value is passed straight to the constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CPacketSyncSlamFall> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            CPacketSyncSlamFall::toggled,
            CPacketSyncSlamFall::new
    );

    /**
     * Returns TYPE so the receiving side can look up the handler.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
