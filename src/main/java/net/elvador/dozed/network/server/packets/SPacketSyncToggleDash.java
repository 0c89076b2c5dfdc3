/*
 * Carries one on/off flag for dash under the id dozed:toggle_dash_sync. The codec encodes and
 * decodes just that boolean, and the constructor rebuilds the record from it.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SPacketSyncToggleDash(boolean toggled) implements CustomPacketPayload {
    public static final Type<SPacketSyncToggleDash> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "toggle_dash_sync"));

    /**
     * Composite with one field writes the boolean through the accessor and reads it back into the
     * constructor, so adding a record component also requires adding it here.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SPacketSyncToggleDash> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SPacketSyncToggleDash::toggled,
            SPacketSyncToggleDash::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // The type is the key the networking layer uses to look up STREAM_CODEC, so it must stay
        // in step with the id above.
        return TYPE;
    }
}
