// Stand-in for the game: particles the server shows to the players of a level.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

public record ClientboundLevelParticlesPacket(ParticleOptions particle, double x, double y, double z, float xDist, float yDist,
                                              float zDist, float maxSpeed, int count) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) { handler.handleParticleEvent(this); }
}
