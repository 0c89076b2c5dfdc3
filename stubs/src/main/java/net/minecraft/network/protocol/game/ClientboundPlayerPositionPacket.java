// Stand-in for the game: moves the client's player where the server put it (the game's packet also carries
// rotation, relative flags and a teleport id).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public record ClientboundPlayerPositionPacket(double x, double y, double z) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) { handler.handleMovePlayer(this); }
}
