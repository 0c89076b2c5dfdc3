/*
 * Registers every network payload of the mod with a NeoForge PayloadRegistrar, pairing each
 * payload's TYPE id with its STREAM_CODEC and a handler method. playToClient entries travel from
 * server to client and are handled by DozedClientPayloadHandler; playToServer entries travel from
 * client to server and are handled by DozedServerPayloadHandler. Dash, slide, jump and wall jump
 * each have a toggle payload in both directions, and each payload type is registered only once.
 */
package net.elvador.dozed.network;

import net.elvador.dozed.network.client.DozedClientPayloadHandler;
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
import net.elvador.dozed.network.server.DozedServerPayloadHandler;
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
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class DozedNetworkHandler {
    /**
     * Has to run during payload registration, before any of these packets is sent or received,
     * because a type missing here cannot be decoded. Each handler is a bound method reference, so
     * getInstance() is evaluated once per entry at this point, and the object it returns handles
     * every later packet of that type.
     */
    public static void register(final PayloadRegistrar registrar){
        // Client Payloads
        registrar.playToClient(
                SPacketSyncToggleDash.TYPE,
                SPacketSyncToggleDash.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleDash
        );

        // Slide toggle sync toward the client, the counterpart of CToggleSlidePacket.
        registrar.playToClient(
                SPacketSyncToggleSlide.TYPE,
                SPacketSyncToggleSlide.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleSlide
        );

        // Jump toggle sync toward the client, matched by CToggleJumpPacket going the other way.
        registrar.playToClient(
                SPacketSyncToggleJump.TYPE,
                SPacketSyncToggleJump.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleJump
        );

        // Wall jump toggle sync toward the client; its reverse is CToggleWallJumpPacket.
        registrar.playToClient(
                SPacketSyncToggleWallJump.TYPE,
                SPacketSyncToggleWallJump.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleWallJump
        );

        // Sent by the server and handled on the client by handleSkipFallHappenSync.
        registrar.playToClient(
                STCSkipFallPacketSent.TYPE,
                STCSkipFallPacketSent.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSkipFallHappenSync
        );

        // Server-to-client payload routed to handleAddVelocityToClient on the client side.
        registrar.playToClient(
                SDoAddVelocityToClient.TYPE,
                SDoAddVelocityToClient.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddVelocityToClient
        );

        // First of four regen payloads toward the client, one each for dash, skip, jump and wall
        // jump, and each has its own handler.
        registrar.playToClient(
                STCAddDashRegenPacket.TYPE,
                STCAddDashRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddDashRegenToClient
        );

        // Skip regen routed to handleAddSkipRegenToClient.
        registrar.playToClient(
                STCAddSkipRegenPacket.TYPE,
                STCAddSkipRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddSkipRegenToClient
        );

        // Jump regen routed to handleAddJumpRegenToClient.
        registrar.playToClient(
                STCAddJumpRegenPacket.TYPE,
                STCAddJumpRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddJumpRegenToClient
        );

        // Wall jump regen routed to handleAddWallJumpRegenToClient, the last of the four regen
        // entries.
        registrar.playToClient(
                STCAddWallJumpRegenPacket.TYPE,
                STCAddWallJumpRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddWallJumpRegenToClient
        );

        // Charge sync toward the client, kept apart from the increased-charges payload below,
        // which has its own type and handler.
        registrar.playToClient(
                STCSyncAbilityChargesPacket.TYPE,
                STCSyncAbilityChargesPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSyncAbilityCharges
        );

        // Increased-charge sync, handled by handleSyncIncreasedAbilityCharges rather than by the
        // plain charge handler.
        registrar.playToClient(
                STCSyncIncreasedAbilityChargesPacket.TYPE,
                STCSyncIncreasedAbilityChargesPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSyncIncreasedAbilityCharges
        );

        // Last client-bound entry: combat cooldown sync routed to handleSyncCombatCooldown.
        registrar.playToClient(
                STCSyncCombatCooldownPacket.TYPE,
                STCSyncCombatCooldownPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSyncCombatCooldown
        );

        // Server Payloads
        registrar.playToServer(
                CDoDashPacket.TYPE,
                CDoDashPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoDash
        );

        // Client-to-server jump request, handled on the server by handleServerPlayerDoJump.
        registrar.playToServer(
                CDoJumpPacket.TYPE,
                CDoJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoJump
        );

        // Wall jump request toward the server, registered as a type separate from the plain jump
        // request.
        registrar.playToServer(
                CDoWallJumpPacket.TYPE,
                CDoWallJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoWallJump
        );

        // Skip request toward the server, handled by handleServerPlayerDoSkip.
        registrar.playToServer(
                CDoSkipPacket.TYPE,
                CDoSkipPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoSkip
        );

        // First of the four server-bound toggles; each one mirrors a client-bound sync type
        // registered above.
        registrar.playToServer(
                CToggleDashPacket.TYPE,
                CToggleDashPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleDash
        );

        // Slide toggle toward the server, paired with SPacketSyncToggleSlide in the other
        // direction.
        registrar.playToServer(
                CToggleSlidePacket.TYPE,
                CToggleSlidePacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleSlide
        );

        // Jump toggle toward the server, paired with SPacketSyncToggleJump.
        registrar.playToServer(
                CToggleJumpPacket.TYPE,
                CToggleJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleJump
        );

        // Wall jump toggle toward the server, paired with SPacketSyncToggleWallJump.
        registrar.playToServer(
                CToggleWallJumpPacket.TYPE,
                CToggleWallJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleWallJump
        );

        // Slide fall sync from client to server, handled by handleSlideFallSync.
        registrar.playToServer(
                CPacketSyncSlideFall.TYPE,
                CPacketSyncSlideFall.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleSlideFallSync
        );

        // Slam fall sync from client to server; slam has no toggle or regen entry in this
        // registration.
        registrar.playToServer(
                CPacketSyncSlamFall.TYPE,
                CPacketSyncSlamFall.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleSlamFallSync
        );

        // CPacketSetDistance is routed to handleSetDelta, so tracing it means following that
        // handler name.
        registrar.playToServer(
                CPacketSetDistance.TYPE,
                CPacketSetDistance.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleSetDelta
        );

        // Client-to-server payload routed to handleQuasarSetHealth.
        registrar.playToServer(
                CTSPlayerHealthQuasarPacket.TYPE,
                CTSPlayerHealthQuasarPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleQuasarSetHealth
        );

        // Last entry: routed on the server to handleGiveInvincibilityTicks.
        registrar.playToServer(
                CTSGiveITicksPacket.TYPE,
                CTSGiveITicksPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleGiveInvincibilityTicks
        );
    }
}
