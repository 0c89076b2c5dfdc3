// Stand-in for the game: the server side of a player's game connection.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadChannels;

public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    // The client's end of this in-memory connection, which handles the packets sent here.
    private final ClientGamePacketListener client;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player, ClientGamePacketListener client) {
        this.player = player;
        this.client = client;
        player.connection = this;
    }

    public ServerPlayer getPlayer() { return player; }

    // Queued in order with the payloads, and handled at the start of the client's next tick.
    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) {
        PayloadChannels.queueToClient(player, clientPlayer -> ((Packet<ClientGamePacketListener>) packet).handle(client));
    }
}
