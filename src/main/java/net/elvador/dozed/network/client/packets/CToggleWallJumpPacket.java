/*
 * Bundles an item stack with an on/off flag as a custom payload under the dozed namespace. The
 * codec writes the stack first and the boolean second, and decoding reads them in the same order
 * before handing both to the record constructor.
 */
package net.elvador.dozed.network.client.packets;

import javax.annotation.Nonnull;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public record CToggleWallJumpPacket(ItemStack stack, boolean enabled) implements CustomPacketPayload {
    /**
     * The id dozed:toggle_wall_jump must differ from every other registered payload id, because
     * the networking layer picks this record's codec by it.
     */
    public static final Type<CToggleWallJumpPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("dozed",
            "toggle_wall_jump"));

    /**
     * OPTIONAL_STREAM_CODEC also accepts an empty stack, so a packet with no item still encodes.
     * The registry-aware buffer type is what the item codec needs to resolve the item on read.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CToggleWallJumpPacket> STREAM_CODEC = StreamCodec.composite(
            ItemStack.OPTIONAL_STREAM_CODEC, CToggleWallJumpPacket::stack,
            ByteBufCodecs.BOOL, CToggleWallJumpPacket::enabled,
            CToggleWallJumpPacket::new);

    @Override
    public @Nonnull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
