// Stand-in for the game: the client's handler of in-game packets (only the packets sent here).
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;

public interface ClientGamePacketListener extends PacketListener {
    void handleSetEntityMotion(ClientboundSetEntityMotionPacket packet);

    void handleRespawn(ClientboundRespawnPacket packet);

    void handleMovePlayer(ClientboundPlayerPositionPacket packet);

    void handleSoundEvent(ClientboundSoundPacket packet);

    void handleParticleEvent(ClientboundLevelParticlesPacket packet);
}
