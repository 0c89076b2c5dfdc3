/*
 * Draws four small HUD icons near the screen centre, showing how many dashes, skips, double jumps
 * and wall jumps the local player has left. Each GUI render pass calls all four handlers, and each
 * works the same way. It reads a count from a player attachment and returns early unless a
 * CoreItem is in SM_SLOT and that ability's toggle is on. It then picks a texture from the core's
 * tier and the count, and blits it scaled down at a fixed offset from the centre plus a client
 * config offset. Dash and skip share the HORIZONTAL_MAX counter, and jump and wall jump share
 * VERTICAL_MAX; these counters drive fading out the icon when the ability is full.
 */
package net.elvador.dozed.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DashAttachment;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.JumpAttachment;
import net.elvador.dozed.data.SMAttachment;
import net.elvador.dozed.data.SlideAttachment;
import net.elvador.dozed.data.WallJumpAttachment;
import net.elvador.dozed.item.custom.CoreItem;
import net.elvador.dozed.item.custom.QuasarCoreItemItem;
import net.elvador.dozed.item.custom.StarCoreItemItem;
import net.elvador.dozed.item.custom.VoidCoreItemItem;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = "dozed", value = Dist.CLIENT)
public class DozedGuiEvents {
    /**
     * Each texture is a 32x32 PNG under assets/dozed/textures/gui, chosen according to how many
     * uses remain.
     */
    private static final ResourceLocation DASH_ZERO_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/dash_zero_active.png");
    private static final ResourceLocation DASH_ONE_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/dash_one_active.png");
    private static final ResourceLocation DASH_TWO_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/dash_two_active.png");
    private static final ResourceLocation DASH_THREE_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/dash_three_active.png");
    private static final ResourceLocation JUMP_ACTIVE = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/jump_active.png");
    private static final ResourceLocation JUMP_INACTIVE = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/jump_inactive.png");
    private static final ResourceLocation WALL_JUMP_ZERO_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/wall_jump_zero_active.png");
    private static final ResourceLocation WALL_JUMP_ONE_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/wall_jump_one_active.png");
    private static final ResourceLocation WALL_JUMP_TWO_ICON = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/wall_jump_two_active.png");
    private static final ResourceLocation SKIP_INACTIVE = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/skip_inactive.png");
    private static final ResourceLocation SKIP_ONE_ACTIVE = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/skip_one_active.png");
    private static final ResourceLocation SKIP_TWO_ACTIVE = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/skip_two_active.png");
    private static final ResourceLocation SKIP_THREE_ACTIVE = ResourceLocation.fromNamespaceAndPath("dozed", "textures/gui/skip_three_active.png");
    /**
     * Cached once when the class loads; the window and the player are still read through it on
     * every frame, so their current values are used.
     */
    private static final Minecraft MC = Minecraft.getInstance();

    /**
     * Dash widget: Star and Void cores show 0 to 3 charges, Quasar cores show 0 to 2, and any
     * other CoreItem draws nothing.
     */
    @SubscribeEvent
    public static void onRenderGuiPostDash(RenderGuiEvent.Post event) {
        PoseStack poseStack = event.getGuiGraphics().pose();

        // GUI-scaled size, so the icon offsets below are in GUI pixels and stay put when the GUI
        // scale setting changes.
        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Get the number of dashes left
        Player player = MC.player;
        assert(player != null);
        // Read before the gates below, so the attachment is fetched even when the widget ends up
        // hidden.
        int dashes = player.getData(DozedAttachments.DASH_LEFT);

        // Hides the widget when the SM slot holds no core or the player has switched the dash
        // ability off.
        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem) || !player.getData(DozedAttachments.DASH_ENABLED).isToggled) {
            return;
        }


        // Repeats the type test only to bind the pattern variable coreItem for the tier checks.
        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem coreItem)) {
            return;
        }

        ResourceLocation dashIcon;

        if (coreItem instanceof StarCoreItemItem || coreItem instanceof VoidCoreItemItem) {
            // Full charge starts a frame counter. Starting from 0, the counter reads 1 on the
            // first full frame and 21 on the twenty-first. Only then does it pass 20, so with
            // fading on, the icon is drawn for 20 frames and then hidden.
            if (dashes >= 3) { // Possible fading of the widget at 3+ dashes
                // Clamping at 21 stops the counter from growing while the ability stays full, so
                // it never overflows and stays just past the threshold.
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.HORIZONTAL_MAX.get()) + 1, 0, 21));
                // With gui_fade_out turned off, the counter still climbs but the icon is always
                // drawn.
                if (player.getData(DozedAttachments.HORIZONTAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                dashIcon = DASH_THREE_ICON;
            } else if (dashes == 2) {
                dashIcon = DASH_TWO_ICON;
                // Any count below full resets the counter, so the next time charges refill the
                // icon shows again for another 20 frames.
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            } else if (dashes == 1) {
                dashIcon = DASH_ONE_ICON;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            } else {
                dashIcon = DASH_ZERO_ICON;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            }
        } else if (coreItem instanceof QuasarCoreItemItem) {
            // Quasar cores treat 2 dashes as full, so the fade counter starts at 2 instead of 3.
            if (dashes >= 2) { // Possible fading of the widget at 2 dashes
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.HORIZONTAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.HORIZONTAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                dashIcon = DASH_TWO_ICON;
            } else if (dashes == 1) {
                dashIcon = DASH_ONE_ICON;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            } else {
                dashIcon = DASH_ZERO_ICON;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            }
        } else {
            // Core types other than Star, Void or Quasar leave the widget blank and do not touch
            // the counter.
            return;
        }

        // Enable blending
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        // Push and pop keep this translate and scale from carrying over to other GUI elements
        // drawn with the same pose stack.
        poseStack.pushPose();
        // For example, with a scaled width of 427, centerX is 213, so a zero config offset puts
        // the icon's left edge at x = 206.
        poseStack.translate(centerX - 7 + DozedConfig.CLIENT.dashOffsetX.get(), centerY + 13 + DozedConfig.CLIENT.dashOffsetY.get(), 0);
        // The 32 pixel texture is drawn 0.4 times as large, about 12.8 GUI pixels wide, and its
        // top-left corner stays at the translated point.
        poseStack.scale(0.4f, 0.4f, 1f);

        // Draw the icon using the proper rendering method
        MC.getTextureManager().bindForSetup(dashIcon);
        // Draws the whole 32x32 texture, with UV starting at 0,0 on a 32x32 sheet, at the pose
        // origin set above.
        event.getGuiGraphics().blit(dashIcon, 0, 0, 0f, 0f, 32, 32, 32, 32);

        poseStack.popPose();

        // Disable blending
        RenderSystem.disableBlend();
    }

    /**
     * Skip widget: it follows the same steps as the dash widget but uses SKIP_LEFT, SKIP_ENABLED
     * and the skip textures. Zero skips uses the inactive texture.
     */
    @SubscribeEvent
    public static void onRenderGuiPostSkip(RenderGuiEvent.Post event) {
        PoseStack poseStack = event.getGuiGraphics().pose();

        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Get the number of skips left
        Player player = MC.player;
        assert(player != null);
        int skips = player.getData(DozedAttachments.SKIP_LEFT);

        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem) || !player.getData(DozedAttachments.SKIP_ENABLED).isToggled) {
            return;
        }

        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem coreItem)) {
            return;
        }

        ResourceLocation skipIcon;

        if (coreItem instanceof StarCoreItemItem || coreItem instanceof VoidCoreItemItem) {
            // Because skip and dash both write HORIZONTAL_MAX in the same frame, one handler's
            // reset or increment also affects when the other fades.
            if (skips >= 3) { // Possible fading of the widget at 3+ skips
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.HORIZONTAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.HORIZONTAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                skipIcon = SKIP_THREE_ACTIVE;
            } else if (skips == 2) {
                skipIcon = SKIP_TWO_ACTIVE;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            } else if (skips == 1) {
                skipIcon = SKIP_ONE_ACTIVE;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            } else {
                skipIcon = SKIP_INACTIVE;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            }
        } else if (coreItem instanceof QuasarCoreItemItem) {
            // For Quasar cores, 2 skips counts as full.
            if (skips >= 2) { // Possible fading of the widget at 2 skips
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.HORIZONTAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.HORIZONTAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                skipIcon = SKIP_TWO_ACTIVE;
            } else if (skips == 1) {
                skipIcon = SKIP_ONE_ACTIVE;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            } else {
                skipIcon = SKIP_INACTIVE;
                player.setData(DozedAttachments.HORIZONTAL_MAX.get(), 0);
            }
        } else {
            return;
        }

        // Enable blending
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        poseStack.pushPose();

        // Sits slightly above the dash icon and to its left, and is drawn a little larger at 0.5
        // scale, about 16 GUI pixels.
        poseStack.translate(centerX - 8 + DozedConfig.CLIENT.skipOffsetX.get(), centerY + 7 + DozedConfig.CLIENT.skipOffsetY.get(), 0);
        poseStack.scale(0.5f, 0.5f, 1f);

        // Draw the icon using the proper rendering method
        MC.getTextureManager().bindForSetup(skipIcon);
        event.getGuiGraphics().blit(skipIcon, 0, 0, 0f, 0f, 32, 32, 32, 32);

        poseStack.popPose();

        // Disable blending
        RenderSystem.disableBlend();
    }

    /**
     * Double jump widget: it has only two states, active or inactive, and counts frames on
     * VERTICAL_MAX, which it shares with the wall jump widget.
     */
    @SubscribeEvent
    public static void onRenderGuiPostJump(RenderGuiEvent.Post event) {
        PoseStack poseStack = event.getGuiGraphics().pose();

        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Get the number of double jumps left
        Player player = MC.player;
        assert(player != null);
        int jumps = player.getData(DozedAttachments.JUMP_LEFT);

        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem) || !player.getData(DozedAttachments.JUMP_ENABLED).isToggled) {
            return;
        }

        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem coreItem)) {
            return;
        }

        ResourceLocation jumpIcon;

        if (coreItem instanceof StarCoreItemItem || coreItem instanceof VoidCoreItemItem) {
            // Both tiers use the same rule here: a single remaining jump counts as full and starts
            // the fade counter.
            if (jumps >= 1) { // Possible fading of the widget at 1 double jump
                player.setData(DozedAttachments.VERTICAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.VERTICAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.VERTICAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                jumpIcon = JUMP_ACTIVE;
            } else {
                jumpIcon = JUMP_INACTIVE;
                // Using up the jump resets the counter, so the icon is drawn again the next time
                // the jump recharges.
                player.setData(DozedAttachments.VERTICAL_MAX.get(), 0);
            }
        } else if (coreItem instanceof QuasarCoreItemItem) {
            if (jumps >= 1) { // Possible fading of the widget at 1 double jump
                player.setData(DozedAttachments.VERTICAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.VERTICAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.VERTICAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                jumpIcon = JUMP_ACTIVE;
            } else {
                jumpIcon = JUMP_INACTIVE;
                player.setData(DozedAttachments.VERTICAL_MAX.get(), 0);
            }
        } else {
            return;
        }

        // Enable blending
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        poseStack.pushPose();
        // Placed to the right of the crosshair and above its centre, mirroring the dash and skip
        // icons on the left.
        poseStack.translate(centerX + 5 + DozedConfig.CLIENT.jumpOffsetX.get(), centerY - 7 + DozedConfig.CLIENT.jumpOffsetY.get(), 0);
        poseStack.scale(0.4f, 0.4f, 1f);

        // Draw the icon using the proper rendering method
        MC.getTextureManager().bindForSetup(jumpIcon);
        event.getGuiGraphics().blit(jumpIcon, 0, 0, 0f, 0f, 32, 32, 32, 32);

        poseStack.popPose();

        // Disable blending
        RenderSystem.disableBlend();
    }

    /**
     * Wall jump widget: Star and Void cores count up to 2 wall jumps, Quasar cores up to 1, and it
     * shares VERTICAL_MAX with the double jump widget.
     */
    @SubscribeEvent
    public static void onRenderGuiPostWallJump(RenderGuiEvent.Post event) {
        PoseStack poseStack = event.getGuiGraphics().pose();

        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2;

        // Get the number of wall jumps left
        Player player = MC.player;
        assert(player != null);
        int jump = player.getData(DozedAttachments.WALL_JUMP_LEFT);

        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem) || !player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled) {
            return;
        }

        if (!(player.getData(DozedAttachments.SM_SLOT).getStack().getItem() instanceof CoreItem coreItem)) {
            return;
        }

        ResourceLocation walljumpIcon;

        if (coreItem instanceof StarCoreItemItem || coreItem instanceof VoidCoreItemItem) {
            // Two wall jumps count as full for Star and Void cores; the same 21-frame rule then
            // hides the icon when fading is on.
            if (jump >= 2) { // Possible fading of the widget at 2 wall jumps
                player.setData(DozedAttachments.VERTICAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.VERTICAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.VERTICAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                walljumpIcon = WALL_JUMP_TWO_ICON;
            } else if (jump == 1) {
                walljumpIcon = WALL_JUMP_ONE_ICON;
                player.setData(DozedAttachments.VERTICAL_MAX.get(), 0);
            } else {
                walljumpIcon = WALL_JUMP_ZERO_ICON;
                player.setData(DozedAttachments.VERTICAL_MAX.get(), 0);
            }
        } else if (coreItem instanceof QuasarCoreItemItem) {
            // Quasar cores treat a single wall jump as full, so the one-charge texture is the one
            // that fades.
            if (jump >= 1) { // Possible fading of the widget at 1 wall jump
                player.setData(DozedAttachments.VERTICAL_MAX.get(), Math.clamp(player.getData(DozedAttachments.VERTICAL_MAX.get()) + 1, 0, 21));
                if (player.getData(DozedAttachments.VERTICAL_MAX.get()) > 20 && DozedConfig.CLIENT.gui_fade_out.get()) {
                    return;
                }
                // A full Quasar core shows WALL_JUMP_ONE_ICON, because WALL_JUMP_TWO_ICON is only
                // reachable on Star and Void cores.
                walljumpIcon = WALL_JUMP_ONE_ICON;
            } else {
                walljumpIcon = WALL_JUMP_ZERO_ICON;
                player.setData(DozedAttachments.VERTICAL_MAX.get(), 0);
            }
        } else {
            return;
        }


        // Enable blending
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();

        poseStack.pushPose();
        // Placed next to the double jump icon, one pixel further right and two lower, before the
        // config offsets are added.
        poseStack.translate(centerX + 6 + DozedConfig.CLIENT.walljumpOffsetX.get(), centerY - 5 + DozedConfig.CLIENT.walljumpOffsetY.get(), 0);
        // At 0.38 scale the 32 pixel texture covers about 12.2 GUI pixels, the smallest of the
        // four icons.
        poseStack.scale(0.38f, 0.38f, 1f);

        // Draw the icon using the proper rendering method
        MC.getTextureManager().bindForSetup(walljumpIcon);
        event.getGuiGraphics().blit(walljumpIcon, 0, 0, 0f, 0f, 32, 32, 32, 32);

        poseStack.popPose();

        // Disable blending
        RenderSystem.disableBlend();
    }
}
