// Stand-in for NeoForge: sends payloads to the server or to a player's client.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.level == null) throw new IllegalStateException("Cannot send to the server while not in a world");
        PayloadChannels.sendToServer(payload, minecraft.level.registryAccess());
        for (CustomPacketPayload p : payloads) PayloadChannels.sendToServer(p, minecraft.level.registryAccess());
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        PayloadChannels.sendToClient(player, payload);
        for (CustomPacketPayload p : payloads) PayloadChannels.sendToClient(player, p);
    }
}
