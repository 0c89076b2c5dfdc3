/*
 * Defines an item whose tooltip reads live client input: unless the key bound to Shift (sneak) in
 * the client options is held, it shows a prompt naming that key; while held, it shows two
 * description lines.
 */
package net.elvador.dozed.item.custom;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class Core extends Item {
    public Core(Properties properties) {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Queries the raw key state of the current sneak binding each time the tooltip is built,
        // so the text switches while hovering and follows any rebinding.
        if (!InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), Minecraft.getInstance().options.keyShift.getKey().getValue())) {
            tooltipComponents.add(
                    Component.literal("Press [").withStyle(ChatFormatting.GRAY)
                            .append(Component.literal(Minecraft.getInstance().options.keyShift.getKey().getDisplayName().getString()).withStyle(ChatFormatting.GOLD))
                            .append(Component.literal("] to show Description").withStyle(ChatFormatting.GRAY))
            );
        } else {
            tooltipComponents.add(
                    Component.literal("Use the item to open up the selection GUI.")
                            .withStyle(ChatFormatting.GRAY)
            );
            tooltipComponents.add(
                    Component.literal("Based on the selected Vertical and Horizontal abilities,\n" +
                                    "the player can use those abilities after the item is placed in the inventory slot.")
                            .withStyle(ChatFormatting.GRAY)
            );
        }
        // Runs after our lines are added, so any lines the parent contributes appear below them.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
