/*
 * Carries one on/off flag for slam under the id dozed:toggle_slam_sync. The codec maps that
 * boolean to one byte and back, and the record constructor rebuilds the payload on read.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SPacketSyncToggleSlam(boolean toggled) implements CustomPacketPayload {
    public static final Type<SPacketSyncToggleSlam> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "toggle_slam_sync"));

    /**
     * Encoding uses the toggled accessor, while decoding calls SPacketSyncToggleSlam::new with the
     * read value, so true round-trips as true.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SPacketSyncToggleSlam> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SPacketSyncToggleSlam::toggled,
            SPacketSyncToggleSlam::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // Hands back the same TYPE that the codec is registered under, which is how an instance is
        // routed to its codec.
        return TYPE;
    }
}
