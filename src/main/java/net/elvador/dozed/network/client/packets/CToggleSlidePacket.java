/*
 * Payload with the id dozed:toggle_slide that carries an ItemStack and a boolean. Its layout
 * matches the dash and jump toggle payloads, and it differs only in its id.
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
 * The boolean keeps the name slideEnabled but travels on the toggle_slide channel.
 */
public record CToggleSlidePacket(ItemStack stack, boolean slideEnabled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CToggleSlidePacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("dozed", "toggle_slide")
    );

    /**
     * The stack is written first with OPTIONAL_STREAM_CODEC, which tolerates an empty stack, and
     * the BOOL second. Decoding reads them back in that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CToggleSlidePacket> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC,
            CToggleSlidePacket::stack,
            ByteBufCodecs.BOOL,
            CToggleSlidePacket::slideEnabled,
            CToggleSlidePacket::new
    );

    /**
     * Returns TYPE so the network layer sends this payload to the handler for its id.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
