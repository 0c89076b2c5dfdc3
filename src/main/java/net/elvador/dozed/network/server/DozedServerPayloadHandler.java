/*
 * Handles the server side of client requests for movement abilities (dash, skip, mid-air jump and
 * wall jump), the ability toggles, and a few small state syncs. Each handler queues its work with
 * enqueueWork and keeps all its state in per-player data attachments and config values. An ability
 * spends one charge, or with the QUASAR_CORE item in SM_SLOT and no charges left, a share of max
 * health. It then resets or keeps momentum, applies a push and sends the new motion to the client.
 * After each charge is spent, syncCharges sends the client all four counters. The toggles keep
 * dash and skip mutually exclusive, and jump and wall jump likewise.
 */
package net.elvador.dozed.network.server;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.data.DashAttachment;
import net.elvador.dozed.data.DozedAttachments;
import net.elvador.dozed.data.JumpAttachment;
import net.elvador.dozed.data.SMAttachment;
import net.elvador.dozed.data.SlideAttachment;
import net.elvador.dozed.data.WallJumpAttachment;
import net.elvador.dozed.item.DozedItems;
import net.elvador.dozed.network.client.packets.CDoDashPacket;
import net.elvador.dozed.network.client.packets.CDoJumpPacket;
import net.elvador.dozed.network.client.packets.CDoSkipPacket;
import net.elvador.dozed.network.client.packets.CDoWallJumpPacket;
import net.elvador.dozed.network.client.packets.CPacketSetDistance;
import net.elvador.dozed.network.client.packets.CPacketSyncSlamFall;
import net.elvador.dozed.network.client.packets.CPacketSyncSlideFall;
import net.elvador.dozed.network.client.packets.CTSGiveITicksPacket;
import net.elvador.dozed.network.client.packets.CTSPlayerHealthQuasarPacket;
import net.elvador.dozed.network.client.packets.CToggleDashPacket;
import net.elvador.dozed.network.client.packets.CToggleJumpPacket;
import net.elvador.dozed.network.client.packets.CToggleSlidePacket;
import net.elvador.dozed.network.client.packets.CToggleWallJumpPacket;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleDash;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleJump;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleSlide;
import net.elvador.dozed.network.server.packets.SPacketSyncToggleWallJump;
import net.elvador.dozed.network.server.packets.STCSkipFallPacketSent;
import net.elvador.dozed.network.server.packets.STCSyncAbilityChargesPacket;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Has no fields other than its singleton, so handlers share nothing except player attachments and
 * config, and calls on the one instance do not affect each other.
 */
public class DozedServerPayloadHandler {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final DozedServerPayloadHandler INSTANCE = new DozedServerPayloadHandler();

    public static DozedServerPayloadHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Reads all four counters, not only the one just changed, so one packet brings every charge
     * display on the client up to date. The argument order dash, jump, wall, skip must match the
     * packet's constructor.
     */
    public void syncCharges(ServerPlayer player) {
        int dash = player.getData(DozedAttachments.DASH_LEFT);
        int jump = player.getData(DozedAttachments.JUMP_LEFT);
        int wall = player.getData(DozedAttachments.WALL_JUMP_LEFT);
        int skip = player.getData(DozedAttachments.SKIP_LEFT);
        PacketDistributor.sendToPlayer(player, new STCSyncAbilityChargesPacket(dash, jump, wall, skip));
    }

    /**
     * Only raises the remaining invincibility and never shortens it. With 5 ticks left, a request
     * for 10 sets 10; with 20 ticks left, a request for 10 leaves 20.
     */
    public void addInvincibility(ServerPlayer player, int ticks) {
        if (player.getData(DozedAttachments.INVINCIBILITY_TICKS) < ticks) {
            player.setData(DozedAttachments.INVINCIBILITY_TICKS, ticks);
        }
    }

    public void handleServerPlayerDoDash(final CDoDashPacket data, final IPayloadContext ctx) {
        // The handler body is queued rather than run at once, so the reads and writes of player
        // state happen in the task the context schedules, not on the network thread.
        ctx.enqueueWork(() -> {
            // Ignores contexts without a server player, and ignores spectators, so spectators can
            // never dash.
            if (!(ctx.player() instanceof ServerPlayer player) || player.isSpectator()) return;
            // With this config option on, a dash is accepted only while the server sees the player
            // sprinting.
            if (DozedConfig.COMMON.useHorizontalOnlyOnSprint.getAsBoolean()) {
                if (!player.isSprinting()) {
                    return;
                }
            }

            if (player.getData(DozedAttachments.DASH_ENABLED).isToggled) {
                int wKey = data.w();
                int sKey = data.s();
                int aKey = data.a();
                int dKey = data.d();
                // Each key value is added into the count of pressed directions, and the summed
                // push is later divided by this count. With no keys pressed the request is dropped
                // at the check below.
                int totalKeys = wKey+sKey+aKey+dKey;
                int playerDashes = player.getData(DozedAttachments.DASH_LEFT);
                boolean quasar = player.getData(DozedAttachments.SM_SLOT).getStack().is(DozedItems.QUASAR_CORE);
                // The dash goes ahead only if a charge is left or the QUASAR_CORE item sits in
                // SM_SLOT.
                if (playerDashes <= 0 && !quasar) return;
                if (totalKeys <= 0) return;

                // With no charges, the dash is paid for with maxHealth/amount health, skipped for
                // players with infinite materials. With max 20 and amount 4 the cost is 5. If
                // checkHealth is set, health of 5 or less aborts, since 5 <= 5 + 0.01. If not,
                // health 5 drops to 0 and kill() is called.
                if (playerDashes <= 0) {
                    if (!player.hasInfiniteMaterials()) {
                        if (data.checkHealth() && player.getHealth() <= player.getMaxHealth()/DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt()+(0.01)) return;
                        int amount = DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt();
                        if (player.getHealth()-player.getMaxHealth()/amount <= 0) {
                            player.kill();
                        }
                        player.setHealth(player.getHealth()-player.getMaxHealth()/amount);
                        PacketDistributor.sendToPlayer(player, new STCSkipFallPacketSent(false));
                    }
                }

                // getLookAngle is a unit vector that includes pitch. Only the x and z parts of the
                // scaled vectors below feed the horizontal push.
                Vec3 playerView = player.getLookAngle();
                double totalPushX = 0;
                double totalPushZ = 0;
                if (totalKeys > 0) {
                    //adds the push in the direction the player is facing
                    if (wKey == 1) {//if w is held
                        // Forward push is the whole look vector scaled to 1.7, so its horizontal
                        // part shrinks as the player looks up or down. At 60 degrees pitch only
                        // 1.7 × 0.5 = 0.85 is left horizontally.
                        Vec3 scaledView = playerView.normalize().scale(1.7);
                        totalPushX += scaledView.x;
                        totalPushZ += scaledView.z;
                    }

                    if (aKey == 1) {//a
                        // (z, 0, -x) turns the look's horizontal part a quarter turn to the left.
                        // Looking along +Z gives +X. Normalizing keeps the strafe at full 1.7
                        // whatever the pitch.
                        Vec3 leftward = new Vec3(playerView.z, 0, -playerView.x).normalize().scale(1.7);
                        totalPushX += leftward.x;
                        totalPushZ += leftward.z;
                    }

                    if (dKey == 1) {//d
                        // (-z, 0, x) is the mirror of the left vector, a quarter turn to the
                        // right.
                        Vec3 rightward = new Vec3(-playerView.z, 0, playerView.x).normalize().scale(1.7);
                        totalPushX += rightward.x;
                        totalPushZ += rightward.z;
                    }

                    if (sKey == 1) {//s
                        Vec3 scaledView = playerView.normalize().scale(-1.7);
                        totalPushX += scaledView.x;
                        totalPushZ += scaledView.z;
                    }

                    // Averages the pressed directions. Looking level along +Z with W and D held, W
                    // gives (0, 1.7) and D gives (-1.7, 0), and halving gives (-0.85, 0.85), about
                    // 1.20 long. W with S cancels to zero horizontal push.
                    totalPushX /= totalKeys;
                    totalPushZ /= totalKeys;

                    double totalPower = DozedConfig.SERVER.dashPower.getAsDouble();
                    // The client's power factor is bounded to 0.1..1.0 before it scales the push,
                    // so a request can at most apply the full configured dashPower.
                    double clientPower = Math.clamp(data.clientPower(), 0.1, 1.0);
                    addInvincibility(player, DozedConfig.SERVER.dashITicks.getAsInt());
                    // Clearing velocity first makes the dash replace any earlier momentum instead
                    // of adding to it. Resetting fallDistance drops the fall already built up.
                    player.setDeltaMovement(0,0,0);
                    player.fallDistance = 0;
                    // The floor at 0 keeps the counter from going negative when the dash was paid
                    // with health at zero charges.
                    player.setData(DozedAttachments.DASH_LEFT, Math.max(0, player.getData(DozedAttachments.DASH_LEFT) - 1));
                    syncCharges(player);
                    player.setData(DozedAttachments.DID_HIT_GROUND, false);
                    if (player.level() instanceof ServerLevel world) {
                        // A null player argument makes the sound play for every nearby player, the
                        // dasher included.
                        world.playSound(null, player.blockPosition(), SoundEvents.WIND_CHARGE_BURST.value(), SoundSource.PLAYERS, 0.6f, 0.8f);
                    }

                    // Vertical push has three cases and is not scaled by power. Looking up without
                    // S gives 0.4·y + 0.3, so y = 0.5 gives 0.5. With S held it is -0.4·y + 0.3,
                    // so y = 0.5 gives 0.1. Otherwise it is the raw look y, so looking down at y =
                    // -0.5 gives -0.5 and dashes downward.
                    if (playerView.y > 0 && !(sKey == 1)) {
                        Vec3 scaledView = playerView.normalize().scale(0.4);
                        player.push((totalPushX*totalPower*clientPower), scaledView.y+0.3, (totalPushZ*totalPower*clientPower));
                    }
                    else {
                        if (sKey == 1) {
                            Vec3 scaledView = playerView.normalize().scale(0.4);
                            player.push((totalPushX*totalPower*clientPower), -scaledView.y+0.3, (totalPushZ*totalPower*clientPower));
                        }
                        else {
                            player.push((totalPushX*totalPower*clientPower), playerView.y, (totalPushZ*totalPower*clientPower));
                        }
                    }
                    // push only changes the server's velocity. This packet sends the resulting
                    // motion to the player's own client so the dash shows up there.
                    player.connection.send(new ClientboundSetEntityMotionPacket(player));
                }
            }
        });
    }

    /**
     * Works like the dash, but also scales by the client's distance, spawns block particles and
     * gives extra lift after a slam. SLAM_HAPPEN and SKIP_FALL_HAPPEN are cleared at the end of
     * every request.
     */
    public void handleServerPlayerDoSkip(final CDoSkipPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player) || player.isSpectator()) return;

            if (player.getData(DozedAttachments.SKIP_ENABLED).isToggled) {
                int wKey = data.w();
                int sKey = data.s();
                int aKey = data.a();
                int dKey = data.d();
                int totalKeys = wKey+sKey+aKey+dKey;
                int playerSlides = player.getData(DozedAttachments.SKIP_LEFT);
                boolean quasar = player.getData(DozedAttachments.SM_SLOT).getStack().is(DozedItems.QUASAR_CORE);
                // Needs at least one direction key and either a skip charge or the QUASAR_CORE
                // item in SM_SLOT. Otherwise only the two flags at the end are cleared.
                if ((playerSlides > 0 || quasar) && totalKeys > 0) {

                    // The health cost follows the same rule as the dash: maxHealth/amount,
                    // aborting on low health when checkHealth is set, and waived for players with
                    // infinite materials.
                    if (playerSlides <= 0 ) {
                        if (!player.hasInfiniteMaterials()) {
                            if (data.checkHealth() && player.getHealth() <= player.getMaxHealth()/DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt()+(0.01)) return;
                            int amount = DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt();
                            if (player.getHealth()-player.getMaxHealth()/amount <= 0) {
                                player.kill();
                            }
                            player.setHealth(player.getHealth()-player.getMaxHealth()/amount);
                        }
                    }

                    player.setData(DozedAttachments.DID_HIT_GROUND, false);

                    Vec3 playerView = player.getLookAngle();
                    double totalPushX = 0;
                    double totalPushZ = 0;

                    //adds the push in the direction the player is facing
                    if (wKey == 1) {//if w is held
                        Vec3 scaledView = playerView.normalize().scale(1.7);
                        totalPushX += scaledView.x;
                        totalPushZ += scaledView.z;
                    }

                    if (aKey == 1) {//a
                        Vec3 leftward = new Vec3(playerView.z, 0, -playerView.x).normalize().scale(1.7);
                        totalPushX += leftward.x;
                        totalPushZ += leftward.z;
                    }

                    if (dKey == 1) {//d
                        Vec3 rightward = new Vec3(-playerView.z, 0, playerView.x).normalize().scale(1.7);
                        totalPushX += rightward.x;
                        totalPushZ += rightward.z;
                    }

                    if (sKey == 1) {//s
                        Vec3 scaledView = playerView.normalize().scale(-1.7);
                        totalPushX += scaledView.x;
                        totalPushZ += scaledView.z;
                    }

                    totalPushX /= totalKeys;
                    totalPushZ /= totalKeys;

                    // Held to the client's own range, as the client sends what it likes.
                    float distance = Math.clamp(data.distance(), 0.0f, 10.0f);
                    // The horizontal push is multiplied by 0.7 + 0.2·distance. Distance 0 gives
                    // 0.7, 5 gives 1.7 and the clamped maximum of 10 gives 2.7.
                    totalPushX *= (distance * 0.2) + 0.7;
                    totalPushZ *= (distance * 0.2) + 0.7;

                    // Uses skipPower rather than dashPower, with the same 0.1..1.0 bound on the
                    // client factor.
                    double totalPower = DozedConfig.SERVER.skipPower.getAsDouble();
                    double clientPower = Math.clamp(data.clientPower(), 0.1, 1.0);

                    addInvincibility(player, DozedConfig.SERVER.skipITicks.getAsInt());

                    // Clamped at 0 for the same reason as the dash counter: a health-paid skip
                    // must not drive it negative.
                    player.setData(DozedAttachments.SKIP_LEFT, Math.max(0, player.getData(DozedAttachments.SKIP_LEFT) - 1));
                    syncCharges(player);

                    // Particles copy the block under the player's feet. The loop runs while i <
                    // 4·distance, so distance 2.5 gives 10 particles and distance 0 gives none.
                    // Each is offset 0.0 to 0.4 in x and z and sits 0.3 above the feet.
                    BlockState blockState = player.level().getBlockState(player.blockPosition().below());
                    BlockParticleOption option = new BlockParticleOption(ParticleTypes.BLOCK, blockState);
                    RandomSource randomSource = player.getRandom();
                    for (int i = 0; i < 4*distance; i++) {
                        player.serverLevel().sendParticles(option, player.getX()+randomSource.nextInt(0,5)*0.1, player.getY()+0.3, player.getZ()+randomSource.nextInt(0,5)*0.1, 0, 0,0,0, 0);
                    }
                    if (player.level() instanceof ServerLevel world) {
                        world.playSound(null, player.blockPosition(), SoundEvents.WIND_CHARGE_BURST.value(), SoundSource.PLAYERS, 0.6f, 0.8f);
                    }
                    // SLAM_HAPPEN is set by handleSlamFallSync. When it is set, velocity is
                    // cleared and lift becomes 0.12 + 0.5·distance, so distance 4 gives 2.12.
                    // Without it the push adds to the current velocity with a lift of 0.12.
                    if (player.getData(DozedAttachments.SLAM_HAPPEN)) {
                        player.setDeltaMovement(0,0,0);
                        Vec3 vec3 = new Vec3((totalPushX*totalPower*clientPower), 0.12+(distance*0.5), (totalPushZ*totalPower*clientPower));
                        player.push(vec3);
                    }
                    else {
                        player.push((totalPushX*totalPower*clientPower), 0.12, (totalPushZ*totalPower*clientPower));
                    }
                    player.connection.send(new ClientboundSetEntityMotionPacket(player));
                    player.setData(DozedAttachments.DID_HIT_GROUND, false);
                    player.server.execute(() -> player.setData(DozedAttachments.SKIP_FALL_HAPPEN, true));
                }
            }
            // These resets run on every skip request, including rejected ones, so a slam flag only
            // affects the first skip request that follows it.
            player.setData(DozedAttachments.SLAM_HAPPEN, false);
            player.setData(DozedAttachments.SKIP_FALL_HAPPEN, false);
        });
    }

    /**
     * A mid-air jump that replaces vertical motion and keeps the horizontal momentum, with a small
     * steer from the held keys.
     */
    public void handleServerPlayerDoJump(final CDoJumpPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player) || player.isSpectator()) return;

            // Refused on the ground and in any liquid, so it works only while airborne.
            if (player.onGround() || player.isInLiquid()) return;

            if (player.getData(DozedAttachments.JUMP_ENABLED).isToggled) {
                int playerJumps = player.getData(DozedAttachments.JUMP_LEFT);
                boolean quasar = player.getData(DozedAttachments.SM_SLOT).getStack().is(DozedItems.QUASAR_CORE);
                if (playerJumps <= 0 && !quasar) return;

                // Same health-cost rule as the dash when no jump charges are left.
                if (playerJumps <= 0 ) {
                    if (!player.hasInfiniteMaterials()) {
                        if (data.checkHealth() && player.getHealth() <= player.getMaxHealth()/DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt()+(0.01)) return;
                        int amount = DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt();
                        if (player.getHealth()-player.getMaxHealth()/amount <= 0) {
                            player.kill();
                        }
                        player.setHealth(player.getHealth()-player.getMaxHealth()/amount);
                        PacketDistributor.sendToPlayer(player, new STCSkipFallPacketSent(false));
                    }
                }

                int wKey = data.w();
                int sKey = data.s();
                int aKey = data.a();
                int dKey = data.d();
                int totalKeys = wKey+sKey+aKey+dKey;

                // Velocity is read before it is cleared below, and its x and z are added back in
                // the push. The net effect keeps horizontal momentum and replaces only the
                // vertical speed.
                Vec3 deltaM = player.getDeltaMovement();
                double totalPushX = 0;
                double totalPushZ = 0;

                Vec3 playerView = player.getLookAngle();
                if (totalKeys > 0) {
                    //adds the push in the direction the player is facing
                    if (wKey == 1) {//if w is held
                        // The steer uses 0.3 instead of the dash's 1.7, so held keys only nudge
                        // the jump.
                        Vec3 scaledView = playerView.normalize().scale(0.3);
                        totalPushX += scaledView.x;
                        totalPushZ += scaledView.z;
                    }

                    if (aKey == 1) {//a
                        Vec3 leftward = new Vec3(playerView.z, 0, -playerView.x).normalize().scale(0.3);
                        totalPushX += leftward.x;
                        totalPushZ += leftward.z;
                    }

                    if (dKey == 1) {//d
                        Vec3 rightward = new Vec3(-playerView.z, 0, playerView.x).normalize().scale(0.3);
                        totalPushX += rightward.x;
                        totalPushZ += rightward.z;
                    }

                    if (sKey == 1) {//s
                        Vec3 scaledView = playerView.normalize().scale(-0.3);
                        totalPushX += scaledView.x;
                        totalPushZ += scaledView.z;
                    }

                    // Averaged over the pressed keys as in the dash. W and D together give about
                    // 0.21 of extra horizontal speed.
                    totalPushX /= totalKeys;
                    totalPushZ /= totalKeys;
                }

                double totalPower = DozedConfig.SERVER.jumpPower.getAsDouble();
                double clientPower = Math.clamp(data.clientPower(), 0.1, 1.0);
                addInvincibility(player, DozedConfig.SERVER.jumpITicks.getAsInt());

                player.setDeltaMovement(0,0,0);
                player.fallDistance = 0;
                // One jump charge is spent, floored at 0 for health-paid jumps.
                player.setData(DozedAttachments.JUMP_LEFT, Math.max(0, player.getData(DozedAttachments.JUMP_LEFT) - 1));
                syncCharges(player);
                player.setData(DozedAttachments.DID_HIT_GROUND, false);
                if (player.level() instanceof ServerLevel world) {
                    world.playSound(null, player.blockPosition(), SoundEvents.WIND_CHARGE_BURST.value(), SoundSource.PLAYERS, 0.6f, 1.3f);
                }

                // Looking up adds lift of (0.3·y + 0.7)·power·clientPower, so looking straight up
                // gives 1.0·power. Looking level or down gives 0.7·power. Only the vertical part
                // is scaled by power; the horizontal part is the steer plus the kept momentum.
                if (player.getLookAngle().y > 0) {
                    Vec3 scaledView = playerView.normalize().scale(0.3);
                    player.push(totalPushX+deltaM.x, (scaledView.y+0.7)*totalPower*clientPower, totalPushZ+deltaM.z);
                }
                else {
                    player.push(totalPushX+deltaM.x, 0.7*totalPower*clientPower, totalPushZ+deltaM.z);
                }
                player.connection.send(new ClientboundSetEntityMotionPacket(player));
            }
        });
    }

    /**
     * Like the mid-air jump, but it also needs a block within half a block beside the player and
     * spends wall-jump charges.
     */
    public void handleServerPlayerDoWallJump(final CDoWallJumpPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player) || player.isSpectator()) return;
            // Refused on the ground, in liquid, or while wall jumping is toggled off.
            if (player.onGround() || player.isInLiquid() || !player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled) return;

            int playerJumps = player.getData(DozedAttachments.WALL_JUMP_LEFT);
            boolean quasar = player.getData(DozedAttachments.SM_SLOT).getStack().is(DozedItems.QUASAR_CORE);
            if (playerJumps <= 0 && !quasar) return;

            // The box grows 0.5 in x and z only, so blocks beside the player count and blocks
            // above or below do not. The loop stops at the first shape because only the existence
            // of one matters.
            AABB aabb = player.getBoundingBox().inflate(0.5,0,0.5);
            Iterable<VoxelShape> collisions = player.level().getBlockCollisions(player, aabb);
            boolean hasCollision = false;
            for (VoxelShape voxelShape : collisions) {
                hasCollision = true;
                break;
            }

            if (!hasCollision) return;

            // Set as soon as wall contact is found, before the health check, so it stays set even
            // when the low-health check then aborts.
            player.setData(DozedAttachments.WALL_JUMP_QUASAR_PRESSED, true);

            if (playerJumps <= 0 ) {
                if (!player.hasInfiniteMaterials()) {
                    if (data.checkHealth() && player.getHealth() <= player.getMaxHealth()/DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt()+(0.01)) return;
                    int amount = DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt();
                    if (player.getHealth()-player.getMaxHealth()/amount <= 0) {
                        player.kill();
                    }
                    player.setHealth(player.getHealth()-player.getMaxHealth()/amount);
                    PacketDistributor.sendToPlayer(player, new STCSkipFallPacketSent(false));
                }
            }

            int wKey = data.w();
            int sKey = data.s();
            int aKey = data.a();
            int dKey = data.d();
            int totalKeys = wKey+sKey+aKey+dKey;

            Vec3 deltaM = player.getDeltaMovement();
            double totalPushX = 0;
            double totalPushZ = 0;

            Vec3 playerView = player.getLookAngle();
            // The summed steer is not divided by totalKeys here. W and D together give about 0.42
            // of horizontal speed, where the mid-air jump gives 0.21.
            if (totalKeys > 0) {
                //adds the push in the direction the player is facing
                if (wKey == 1) {//if w is held
                    Vec3 scaledView = playerView.normalize().scale(0.3);
                    totalPushX += scaledView.x;
                    totalPushZ += scaledView.z;
                }

                if (aKey == 1) {//a
                    Vec3 leftward = new Vec3(playerView.z, 0, -playerView.x).normalize().scale(0.3);
                    totalPushX += leftward.x;
                    totalPushZ += leftward.z;
                }

                if (dKey == 1) {//d
                    Vec3 rightward = new Vec3(-playerView.z, 0, playerView.x).normalize().scale(0.3);
                    totalPushX += rightward.x;
                    totalPushZ += rightward.z;
                }

                if (sKey == 1) {//s
                    Vec3 scaledView = playerView.normalize().scale(-0.3);
                    totalPushX += scaledView.x;
                    totalPushZ += scaledView.z;
                }
            }

            double totalPower = DozedConfig.SERVER.walljumpPower.getAsDouble();
            double clientPower = Math.clamp(data.clientPower(), 0.1, 1.0);
            addInvincibility(player, DozedConfig.SERVER.walljumpITicks.getAsInt());

            player.setDeltaMovement(0,0,0);
            player.fallDistance = 0;
            // One wall-jump charge is spent, floored at 0 for health-paid wall jumps.
            player.setData(DozedAttachments.WALL_JUMP_LEFT, Math.max(0, player.getData(DozedAttachments.WALL_JUMP_LEFT) - 1));
            syncCharges(player);
            player.setData(DozedAttachments.DID_HIT_GROUND, false);

            if (player.level() instanceof ServerLevel world) {
                world.playSound(null, player.blockPosition(), SoundEvents.WIND_CHARGE_BURST.value(), SoundSource.PLAYERS, 0.6f, 1.3f);
            }


            // Lift is (0.8 + 0.15·y)·power·clientPower, so looking straight up gives 0.95·power
            // and looking level or down gives 0.8·power. Horizontal momentum is kept as in the
            // mid-air jump.
            if (playerView.y > 0) {
                double scaledView = playerView.y * 0.15;
                player.push(totalPushX+deltaM.x, (0.8+scaledView)*totalPower*clientPower, totalPushZ+deltaM.z);
            }
            else {
                player.push(totalPushX+deltaM.x, (0.8)*totalPower*clientPower, totalPushZ+deltaM.z);
            }
            player.connection.send(new ClientboundSetEntityMotionPacket(player));
        });
    }

    /**
     * Flips dash and always turns skip off, so the two are never both on. Only the new dash state
     * goes back to the client in this packet.
     */
    public void handleToggleDash(final CToggleDashPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            boolean isToggled = player.getData(DozedAttachments.DASH_ENABLED).isToggled;
            isToggled = !isToggled;
            player.getData(DozedAttachments.DASH_ENABLED).isToggled = isToggled;
            player.getData(DozedAttachments.SKIP_ENABLED).isToggled = false;
            PacketDistributor.sendToPlayer(player, new SPacketSyncToggleDash(isToggled));
        });
    }

    /**
     * Flips SKIP_ENABLED, which gates the skip handler, and always turns dash off. Only the new
     * skip state is sent back.
     */
    public void handleToggleSlide(final CToggleSlidePacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            boolean isToggled = player.getData(DozedAttachments.SKIP_ENABLED).isToggled;
            isToggled = !isToggled;
            player.getData(DozedAttachments.SKIP_ENABLED).isToggled = isToggled;
            player.getData(DozedAttachments.DASH_ENABLED).isToggled = false;
            PacketDistributor.sendToPlayer(player, new SPacketSyncToggleSlide(isToggled));
        });
    }

    /**
     * Flips the mid-air jump and always turns wall jump off. Only the new jump state is sent back.
     */
    public void handleToggleJump(final CToggleJumpPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            boolean isToggled = player.getData(DozedAttachments.JUMP_ENABLED).isToggled;
            isToggled = !isToggled;
            player.getData(DozedAttachments.JUMP_ENABLED).isToggled = isToggled;
            player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled = false;
            PacketDistributor.sendToPlayer(player, new SPacketSyncToggleJump(isToggled));
        });
    }

    /**
     * Flips wall jump and always turns the mid-air jump off. Only the new wall-jump state is sent
     * back.
     */
    public void handleToggleWallJump(final CToggleWallJumpPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            boolean isToggled = player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled;
            isToggled = !isToggled;
            player.getData(DozedAttachments.WALL_JUMP_ENABLED).isToggled = isToggled;
            player.getData(DozedAttachments.JUMP_ENABLED).isToggled = false;
            PacketDistributor.sendToPlayer(player, new SPacketSyncToggleWallJump(isToggled));
        });
    }

    /**
     * Sets the flag that the end of every skip request clears again.
     */
    public void handleSlideFallSync(final CPacketSyncSlideFall data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            player.setData(DozedAttachments.SKIP_FALL_HAPPEN, true);
        });
    }

    /**
     * Marks a slam so that the next skip request gets its larger lift and cleared velocity. That
     * request then clears the flag.
     */
    public void handleSlamFallSync(final CPacketSyncSlamFall data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            player.setData(DozedAttachments.SLAM_HAPPEN, true);
        });
    }

    /**
     * Stores the client's distance into JUMP_STORAGE as received, with no range check here.
     */
    public void handleSetDelta(final CPacketSetDistance data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            player.setData(DozedAttachments.JUMP_STORAGE, data.distance());
        });
    }

    /**
     * Charges the health cost of maxHealth/amount with no charge, item or checkHealth test, and
     * skips players with infinite materials. With max 20, amount 4 and health 3, health becomes -2
     * and kill() is called.
     */
    public void handleQuasarSetHealth(final CTSPlayerHealthQuasarPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player) || player.hasInfiniteMaterials()) return;

            int amount = DozedConfig.SERVER.quasarCoreConsumeAmount.getAsInt();
            if (player.getHealth()-player.getMaxHealth()/amount <= 0) {
                player.kill();
            }
            player.setHealth(player.getHealth()-player.getMaxHealth()/amount);
            PacketDistributor.sendToPlayer(player, new STCSkipFallPacketSent(false));
        });
    }

    /**
     * The requested ticks are capped at the largest of the four ability invincibility settings.
     * With dash 10, skip 5, jump 8 and wall jump 12, a request for 40 gives 12. The result can
     * only raise the remaining invincibility, as in addInvincibility.
     */
    public void handleGiveInvincibilityTicks(final CTSGiveITicksPacket data, final IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player() instanceof ServerPlayer player)) return;
            // A client may ask for no more than the longest an ability on this server gives.
            int ticks = Math.min(data.ticks(), Math.max(Math.max(DozedConfig.SERVER.dashITicks.getAsInt(), DozedConfig.SERVER.skipITicks.getAsInt()),
                    Math.max(DozedConfig.SERVER.jumpITicks.getAsInt(), DozedConfig.SERVER.walljumpITicks.getAsInt())));
            if (player.getData(DozedAttachments.INVINCIBILITY_TICKS) < ticks) {
                player.setData(DozedAttachments.INVINCIBILITY_TICKS, ticks);
            }
        });
    }
}
