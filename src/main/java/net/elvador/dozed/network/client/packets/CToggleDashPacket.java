/*
 * Payload with the id dozed:toggle_dash that pairs an ItemStack with a dashEnabled flag. The stack
 * goes first and the boolean second in its composite codec.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record CToggleDashPacket(ItemStack stack, boolean dashEnabled) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CToggleDashPacket> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("dozed", "toggle_dash")
    );

    /**
     * ItemStack.OPTIONAL_STREAM_CODEC also accepts an empty stack, unlike the plain stack codec.
     * Item encoding needs registry access, which the RegistryFriendlyByteBuf buffer type provides.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CToggleDashPacket> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC,
            CToggleDashPacket::stack,
            ByteBufCodecs.BOOL,
            CToggleDashPacket::dashEnabled,
            CToggleDashPacket::new
    );

    /**
     * Returns TYPE so the payload is routed under its own id.
     */
    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
