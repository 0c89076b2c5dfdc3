/*
 * An item that opens the ability selection screen when used, and whose tooltip switches between a
 * hint and a description depending on whether the sneak key is held. On use, only the client posts
 * OpenCoreGuiEvent and, unless a listener cancelled it, opens SMScreen with the held stack. The
 * server side just reports the interaction as consumed.
 */
package net.elvador.dozed.item.custom;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;

import net.elvador.dozed.event.custom.OpenCoreGuiEvent;
import net.elvador.dozed.gui.screen.SMScreen;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;

public class CoreItem extends Item {
    public CoreItem(Properties properties) {
        super(properties);
    }

    /**
     * Opens the selection screen on the client unless a listener of OpenCoreGuiEvent cancels it,
     * for example during the combat cooldown.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        // The stack is taken from the hand actually used, so SMScreen's toggle packets carry the
        // exact stack the player is holding.
        ItemStack stack = player.getItemInHand(usedHand);
        if (level.isClientSide() && !NeoForge.EVENT_BUS.post(new OpenCoreGuiEvent(player)).isCanceled()) {
            new SMScreen(player, stack).setScreen();
        }
        // sidedSuccess yields SUCCESS on the client, which swings the arm, and CONSUME on the
        // server, whether or not the screen opened or the event was cancelled.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        // Polls the raw key state for whatever key the sneak binding is mapped to, so a rebound
        // sneak key also reveals the description.
        if(!InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(),
                Minecraft.getInstance().options.keyShift.getKey().getValue())) {
            // The hint shows the binding's display name, so it names the key actually bound rather
            // than a fixed Shift.
            tooltipComponents.add(Component.literal("Press [")
                    .withStyle(ChatFormatting.GRAY)
                    .append(Component.literal(Minecraft.getInstance().options.keyShift.getKey()
                            .getDisplayName().getString()).withStyle(ChatFormatting.GOLD))
                    .append(Component.literal("] to show Description").withStyle(ChatFormatting.GRAY)));
        } else {
            tooltipComponents.add(Component.literal("Use the item to open up the selection GUI.")
                    .withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.literal("Based on the selected Vertical and Horizontal abilities," +
                            "\nthe player can use those abilities after the item is placed in the inventory slot.")
                    .withStyle(ChatFormatting.GRAY));
        }

        // Called last so any lines added by the base class follow the custom ones.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
