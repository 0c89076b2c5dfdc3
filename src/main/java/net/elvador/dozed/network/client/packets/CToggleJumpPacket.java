/*
 * Payload with the id dozed:toggle_jump that carries an ItemStack followed by a boolean. It is
 * encoded by a composite codec and routed by its TYPE.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * The boolean field is named jumpEnabled even here. It is the jump flag on the toggle_jump
 * channel.
 */
public record CToggleJumpPacket(ItemStack stack, boolean jumpEnabled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CToggleJumpPacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("dozed", "toggle_jump")
    );

    /**
     * The stack goes through ItemStack.OPTIONAL_STREAM_CODEC, so an empty stack is allowed. The
     * BOOL follows it, and the codec needs a RegistryFriendlyByteBuf because item encoding uses
     * registries.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CToggleJumpPacket> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC,
            CToggleJumpPacket::stack,
            ByteBufCodecs.BOOL,
            CToggleJumpPacket::jumpEnabled,
            CToggleJumpPacket::new
    );

    /**
     * Returns TYPE so this payload is dispatched separately from the other toggle payloads.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
