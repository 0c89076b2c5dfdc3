/*
 * Applies server-sent state to the local player's data attachments on the client. Every public
 * handler passes its work to ctx.enqueueWork, so the player and its attachments are changed on the
 * main game thread and not on the network thread. Each task looks up the player through
 * ctx.player() inside the task. The toggle handlers keep dash and skip from both being switched
 * on, and likewise jump and wall jump. The regen handlers add deltas to stored totals, and the two
 * charge handlers either overwrite the counts or only raise them.
 */
package net.elvador.dozed.network.client;

import net.elvador.dozed.Dozed;
import net.elvador.dozed.data.DashAttachment;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.JumpAttachment;
import net.elvador.dozed.data.SlideAttachment;
import net.elvador.dozed.data.WallJumpAttachment;
import net.elvador.dozed.network.server.packets.SDoAddVelocityToClient;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleDash;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleJump;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleSlide;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleWallJump;
import net.elvador.dozed.network.server.packets.STCAddDashRegenPacket;
import net.elvador.dozed.network.server.packets.STCAddJumpRegenPacket;
import net.elvador.dozed.network.server.packets.STCAddSkipRegenPacket;
import net.elvador.dozed.network.server.packets.STCAddWallJumpRegenPacket;
import net.elvador.dozed.network.server.packets.STCSkipFallPacketSent;
import net.elvador.dozed.network.server.packets.STCSyncAbilityChargesPacket;
import net.elvador.dozed.network.server.packets.STCSyncCombatCooldownPacket;
import net.elvador.dozed.network.server.packets.STCSyncIncreasedAbilityChargesPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class DozedClientPayloadHandler {
    /**
     * Created eagerly and returned by getInstance() so payload registration can bind these
     * instance methods. The class has no other fields, so the handlers share no state beyond the
     * player's attachments.
     */
    private final static DozedClientPayloadHandler INSTANCE = new DozedClientPayloadHandler();
    public static DozedClientPayloadHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the task the same way the handlers do, and adds an exceptionally stage so an
     * exception thrown by the task is logged instead of being left in the returned future.
     */
    private static void handle(IPayloadContext ctx, Runnable task) {
        ctx.enqueueWork(task)
                .exceptionally(e -> {
                    Dozed.LOGGER.error("Failed to handle packet: ", e);
                    // Returning null lets the derived future complete normally after the error is
                    // logged.
                    return null;
                });
    }

    public void handleToggleDash(final SPacketSyncToggleDash data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // With toggled true, dash is switched on and SKIP_ENABLED is cleared. With false, only
            // dash is switched off and skip keeps its value.
            player.getData(DozedAttachments.DASH_ENABLED).isToggled = data.toggled();
            if (data.toggled()) player.getData(DozedAttachments.SKIP_ENABLED).isToggled = false;
        });
    }

    public void handleToggleSlide(final SPacketSyncToggleSlide data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Writes SKIP_ENABLED, not any slide attachment, and clears DASH_ENABLED when it is
            // switched on. This is the mirror image of handleToggleDash.
            player.getData(DozedAttachments.SKIP_ENABLED).isToggled = data.toggled();
            if (data.toggled()) player.getData(DozedAttachments.DASH_ENABLED).isToggled = false;
        });
    }

    public void handleToggleJump(final SPacketSyncToggleJump data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Uses the same exclusion rule for jump and wall jump: switching one on turns the
            // other off, and switching one off changes only itself.
            player.getData(DozedAttachments.JUMP_ENABLED).isToggled = data.toggled();
            if (data.toggled()) player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled = false;
        });
    }

    public void handleToggleWallJump(final SPacketSyncToggleWallJump data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Mirror of handleToggleJump: enabling wall jump clears JUMP_ENABLED.
            player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled = data.toggled();
            if (data.toggled()) player.getData(DozedAttachments.JUMP_ENABLED).isToggled = false;
        });
    }

    public void handleSkipFallHappenSync(final STCSkipFallPacketSent data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // The packet's arrival alone resets SKIP_FALL_PACKET_SENT to false; no field of data
            // is read.
            player.setData(DozedAttachments.SKIP_FALL_PACKET_SENT, false);
        });
    }

    public void handleAddVelocityToClient(final SDoAddVelocityToClient data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Adds a fixed upward push of 0.15 to the player's motion and leaves horizontal motion
            // untouched, whatever the payload holds.
            player.push(0.0, 0.15F, 0.0);
        });
    }

    public void handleAddDashRegenToClient(final STCAddDashRegenPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Read-modify-write of the stored total. With DASH_REGEN at 3 and addedRegen 2, the
            // result is 5. The sum is not clamped, so a negative addedRegen lowers it.
            player.setData(DozedAttachments.DASH_REGEN, player.getData(DozedAttachments.DASH_REGEN) + data.addedRegen());
        });
    }

    public void handleAddSkipRegenToClient(final STCAddSkipRegenPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Same accumulation as for dash, applied to SKIP_REGEN.
            player.setData(DozedAttachments.SKIP_REGEN, player.getData(DozedAttachments.SKIP_REGEN) + data.addedRegen());
        });
    }

    public void handleAddJumpRegenToClient(final STCAddJumpRegenPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Same accumulation, applied to JUMP_REGEN.
            player.setData(DozedAttachments.JUMP_REGEN, player.getData(DozedAttachments.JUMP_REGEN) + data.addedRegen());
        });
    }

    public void handleAddWallJumpRegenToClient(final STCAddWallJumpRegenPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();

            // Same accumulation, applied to WALL_JUMP_REGEN.
            player.setData(DozedAttachments.WALL_JUMP_REGEN, player.getData(DozedAttachments.WALL_JUMP_REGEN) + data.addedRegen());
        });
    }

    /**
     * Stores the deadline of the combat cooldown that the server started.
     */
    public void handleSyncCombatCooldown(final STCSyncCombatCooldownPacket data, final IPayloadContext ctx) {
        // Overwrites the stored deadline outright, so a later packet with an earlier value
        // shortens the cooldown.
        ctx.enqueueWork(() -> ctx.player().setData(DozedAttachments.COMBAT_COOLDOWN_UNTIL.get(), data.cooldownUntil()));
    }

    public void handleSyncAbilityCharges(final STCSyncAbilityChargesPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            // Plain overwrite of all four counts. Unlike handleSyncIncreasedAbilityCharges, a
            // lower server value here does lower the client's count.
            player.setData(DozedAttachments.DASH_LEFT, data.dash());
            player.setData(DozedAttachments.JUMP_LEFT, data.jump());
            player.setData(DozedAttachments.WALL_JUMP_LEFT, data.wallJump());
            player.setData(DozedAttachments.SKIP_LEFT, data.skip());
        });
    }

    public void handleSyncIncreasedAbilityCharges(final STCSyncIncreasedAbilityChargesPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            Player player = ctx.player();
            // Each count is applied only when the incoming value is at least the current one. With
            // DASH_LEFT at 2, a value of 3 plays the sound and sets 3. A value of 2 plays the
            // sound and rewrites 2, and a value of 1 is ignored.
            if (data.dash() >= player.getData(DozedAttachments.DASH_LEFT)) {
                // The pickup sound plays at volume 0.05. Dash and skip use pitch 1.3, while jump
                // and wall jump use 0.8.
                player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.05F, 1.3F);
                player.setData(DozedAttachments.DASH_LEFT, data.dash());
            }

            if (data.jump() >= player.getData(DozedAttachments.JUMP_LEFT)) {
                player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.05F, 0.8F);
                player.setData(DozedAttachments.JUMP_LEFT, data.jump());
            }

            // Same rule for wall jump: equal or higher values play the sound and replace the
            // count.
            if (data.wallJump() >= player.getData(DozedAttachments.WALL_JUMP_LEFT)) {
                player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.05F, 0.8F);
                player.setData(DozedAttachments.WALL_JUMP_LEFT, data.wallJump());
            }

            if (data.skip() >= player.getData(DozedAttachments.SKIP_LEFT)) {
                player.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.05F, 1.3F);
                player.setData(DozedAttachments.SKIP_LEFT, data.skip());
            }
        });
    }
}
