/*
 * Carries one on/off flag for slide under the id dozed:toggle_slide_sync. Its single boolean is
 * written as one byte and read back into the record constructor.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SPacketSyncToggleSlide(boolean toggled) implements CustomPacketPayload {
    public static final Type<SPacketSyncToggleSlide> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "toggle_slide_sync"));

    /**
     * Field order has to match between writing and reading. With only one BOOL that is trivial,
     * but it matters if further fields are appended.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SPacketSyncToggleSlide> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SPacketSyncToggleSlide::toggled,
            SPacketSyncToggleSlide::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // The networking layer compares this return value against registered types to choose
        // STREAM_CODEC.
        return TYPE;
    }
}
