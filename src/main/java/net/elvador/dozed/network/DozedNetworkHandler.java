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
    public static void register(final PayloadRegistrar registar){
        // Client Payloads
        registar.playToClient(
                SPacketSyncToggleDash.TYPE,
                SPacketSyncToggleDash.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleDash
        );

        registar.playToClient(
                SPacketSyncToggleSlide.TYPE,
                SPacketSyncToggleSlide.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleSlide
        );

        registar.playToClient(
                SPacketSyncToggleJump.TYPE,
                SPacketSyncToggleJump.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleJump
        );

        registar.playToClient(
                SPacketSyncToggleWallJump.TYPE,
                SPacketSyncToggleWallJump.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleToggleWallJump
        );

        registar.playToClient(
                STCSkipFallPacketSent.TYPE,
                STCSkipFallPacketSent.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSkipFallHappenSync
        );

        registar.playToClient(
                SDoAddVelocityToClient.TYPE,
                SDoAddVelocityToClient.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddVelocityToClient
        );

        registar.playToClient(
                STCAddDashRegenPacket.TYPE,
                STCAddDashRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddDashRegenToClient
        );

        registar.playToClient(
                STCAddSkipRegenPacket.TYPE,
                STCAddSkipRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddSkipRegenToClient
        );

        registar.playToClient(
                STCAddJumpRegenPacket.TYPE,
                STCAddJumpRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddJumpRegenToClient
        );

        registar.playToClient(
                STCAddWallJumpRegenPacket.TYPE,
                STCAddWallJumpRegenPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleAddWallJumpRegenToClient
        );

        registar.playToClient(
                STCSyncAbilityChargesPacket.TYPE,
                STCSyncAbilityChargesPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSyncAbilityCharges
        );

        registar.playToClient(
                STCSyncIncreasedAbilityChargesPacket.TYPE,
                STCSyncIncreasedAbilityChargesPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSyncIncreasedAbilityCharges
        );

        registar.playToClient(
                STCSyncCombatCooldownPacket.TYPE,
                STCSyncCombatCooldownPacket.STREAM_CODEC,
                DozedClientPayloadHandler.getInstance()::handleSyncCombatCooldown
        );

        // Server Payloads
        registar.playToServer(
                CDoDashPacket.TYPE,
                CDoDashPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoDash
        );

        registar.playToServer(
                CDoJumpPacket.TYPE,
                CDoJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoJump
        );

        registar.playToServer(
                CDoWallJumpPacket.TYPE,
                CDoWallJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoWallJump
        );

        registar.playToServer(
                CDoSkipPacket.TYPE,
                CDoSkipPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleServerPlayerDoSkip
        );

        registar.playToServer(
                CToggleDashPacket.TYPE,
                CToggleDashPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleDash
        );

        registar.playToServer(
                CToggleSlidePacket.TYPE,
                CToggleSlidePacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleSlide
        );

        registar.playToServer(
                CToggleJumpPacket.TYPE,
                CToggleJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleJump
        );

        registar.playToServer(
                CToggleWallJumpPacket.TYPE,
                CToggleWallJumpPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleToggleWallJump
        );

        registar.playToServer(
                CPacketSyncSlideFall.TYPE,
                CPacketSyncSlideFall.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleSlideFallSync
        );

        registar.playToServer(
                CPacketSyncSlamFall.TYPE,
                CPacketSyncSlamFall.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleSlamFallSync
        );

        registar.playToServer(
                CPacketSetDistance.TYPE,
                CPacketSetDistance.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleSetDelta
        );

        registar.playToServer(
                CTSPlayerHealthQuasarPacket.TYPE,
                CTSPlayerHealthQuasarPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleQuasarSetHealth
        );

        registar.playToServer(
                CTSGiveITicksPacket.TYPE,
                CTSGiveITicksPacket.STREAM_CODEC,
                DozedServerPayloadHandler.getInstance()::handleGiveInvincibilityTicks
        );
    }
}
