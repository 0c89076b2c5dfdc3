/*
 * Wraps a single boolean as a custom payload with the id dozed:server_add_velocity_to_client. The
 * codec writes and reads only that flag and rebuilds the record through its canonical constructor.
 */
package net.elvador.dozed.network.server.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record SDoAddVelocityToClient(boolean toggled) implements CustomPacketPayload {
    public static final Type<SDoAddVelocityToClient> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "server_add_velocity_to_client"));

    /**
     * BOOL occupies one byte on the wire, so the encoded body is exactly that byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SDoAddVelocityToClient> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, SDoAddVelocityToClient::toggled,
            SDoAddVelocityToClient::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        // Returning the shared TYPE constant lets the networking layer match an instance to the
        // codec registered under the same id.
        return TYPE;
    }
}
