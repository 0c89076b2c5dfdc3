// Stand-in for NeoForge: sends payloads to the server or to a player's client.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        RegistryAccess access = Minecraft.getInstance().level.registryAccess();
        // The payload is queued in memory in this stub and needs a loaded client level, whereas
        // NeoForge sends it through the client's connection.
        PayloadChannels.sendToServer(payload, access);
        for (CustomPacketPayload p : payloads) PayloadChannels.sendToServer(p, access);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadChannels.sendToClient(player, payload);
        for (CustomPacketPayload p : payloads) PayloadChannels.sendToClient(player, p);
    }
}
