/*
 * Client-only screen that shows four ability toggles for the held core item, in two columns under
 * Vertical and Horizontal labels. Each button sends its toggle packet to the server. It then
 * relabels itself with the inverse of the player's locally held flag, and relabels its column
 * partner as false. After any click, that column therefore shows at most one true entry (Jump/Wall
 * Jump on the left, Dash/Skip on the right).
 */
package net.elvador.dozed.gui.screen;

import net.elvador.dozed.data.DashAttachment;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.JumpAttachment;
import net.elvador.dozed.data.SlideAttachment;
import net.elvador.dozed.data.WallJumpAttachment;
import net.elvador.dozed.network.client.packets.CToggleDashPacket;
import net.elvador.dozed.network.client.packets.CToggleJumpPacket;
import net.elvador.dozed.network.client.packets.CToggleSlidePacket;
import net.elvador.dozed.network.client.packets.CToggleWallJumpPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.realms.RealmsLabel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public class SMScreen extends Screen {
    /**
     * Panel size used only to centre the layout origin in init; every widget position is an offset
     * from that origin.
     */
    private static final int IMAGE_WIDTH = 176;
    private static final int IMAGE_HEIGHT = 166;

    /**
     * Top-left corner of the centred panel, recomputed each time init runs, including after a
     * window resize.
     */
    private int leftPos;
    private int topPos;

    private final Player owner;
    private final ItemStack stack;

    private AbstractButton dashButton;
    private AbstractButton skipButton;
    private AbstractButton jumpButton;
    private AbstractButton walljumpButton;

    public SMScreen(Player owner, ItemStack stack) {
        super(Component.literal("Star Motion Controls"));
        this.owner = owner;
        this.stack = stack;
    }

    /**
     * Opens a new screen built from the same owner and stack; Minecraft then calls init on it,
     * which creates the buttons from the player's current data.
     */
    public void setScreen(){
        Minecraft.getInstance().setScreen(new SMScreen(owner, stack));
    }

    @Override
    protected void init() {
        super.init();

        // Centres the panel, so a 480-pixel-wide window gives leftPos (480 - 176) / 2 = 152; a
        // window narrower than 176 yields a negative offset.
        this.leftPos = (this.width - IMAGE_WIDTH) / 2;
        this.topPos = (this.height - IMAGE_HEIGHT) / 2;

        // Label x offsets 40 and 136 are the centres of the two 80-wide button columns, which
        // start at offsets 0 and 96.
        addRenderableOnly(new RealmsLabel(Component.literal("Vertical"), leftPos + 24 + 16, topPos + 50, -1));
        addRenderableOnly(new RealmsLabel(Component.literal("Horizontal"), leftPos + 24 + 32 + 80,
                topPos + 50, -1));

        // The handler may reference skipButton even though it is assigned further down, because it
        // only runs on a click after init has finished.
        dashButton = addRenderableWidget(Button.builder(
                        Component.literal("Dash: " + owner.getData(DozedAttachments.DASH_ENABLED).isToggled),
                        b -> {
                            PacketDistributor.sendToServer(new CToggleDashPacket(stack, true));
                            // The flag is read before any server reply arrives, so negating it
                            // shows the value expected once the server applies the toggle.
                            b.setMessage(Component.literal("Dash: " + !owner.getData(DozedAttachments
                                    .DASH_ENABLED).isToggled));
                            // Dash and Skip share the right column, so selecting one shows its
                            // partner as false.
                            skipButton.setMessage(Component.literal("Skip: " + false));
                        })
                        .bounds(this.leftPos + 16 + 80, this.topPos + 64 + 24 + 32, 80, 16).build());
        // Skip sits 24 pixels above Dash (topPos + 96 versus topPos + 120). Its handler sends the
        // slide toggle packet but reads and displays the skip flag.
        skipButton = addRenderableWidget(Button.builder(
                        Component.literal("Skip: " + owner.getData(DozedAttachments.SKIP_ENABLED).isToggled),
                        b -> {
                            PacketDistributor.sendToServer(new CToggleSlidePacket(stack, true));
                            b.setMessage(Component.literal("Skip: " + !owner.getData(DozedAttachments
                                    .SKIP_ENABLED).isToggled));
                            dashButton.setMessage(Component.literal("Dash: " + false));
                        })
                        .bounds(this.leftPos + 16 + 80, this.topPos + 64 + 32, 80, 16).build());
        // Jump and Wall Jump form the left column at leftPos, mirroring the right column's rows:
        // Wall Jump at topPos + 96, Jump at topPos + 120.
        jumpButton = addRenderableWidget(Button.builder(
                        Component.literal("Jump: " + owner.getData(DozedAttachments.JUMP_ENABLED).isToggled),
                        b -> {
                            PacketDistributor.sendToServer(new CToggleJumpPacket(stack, true));
                            b.setMessage(Component.literal("Jump: " + !owner.getData(DozedAttachments
                                    .JUMP_ENABLED).isToggled));
                            // Clearing the partner's label keeps the left column to one true entry
                            // after a click, matching the right column.
                            walljumpButton.setMessage(Component.literal("Wall Jump: " + false));
                        })
                        .bounds(this.leftPos, this.topPos + 64 + 24 + 32, 80, 16).build());
        walljumpButton = addRenderableWidget(Button.builder(
                        Component.literal("Wall Jump: " + owner.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled),
                        b -> {
                            PacketDistributor.sendToServer(new CToggleWallJumpPacket(stack, true));
                            b.setMessage(Component.literal("Wall Jump: " + !owner.getData(DozedAttachments
                                    .WALL_JUMP_ENABLED).isToggled));
                            jumpButton.setMessage(Component.literal("Jump: " + false));
                        })
                        .bounds(this.leftPos, this.topPos + 64 + 32, 80, 16).build());
    }
}
