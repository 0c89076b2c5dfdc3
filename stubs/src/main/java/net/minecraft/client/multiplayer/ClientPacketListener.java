// Stand-in for the game: the client's end of the connection, applying the packets the server sends.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.world.entity.Entity;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    @Override
    public void handleSetEntityMotion(ClientboundSetEntityMotionPacket packet) {
        Entity entity = minecraft.level.getEntity(packet.getId());
        if (entity != null) entity.setDeltaMovement(packet.getXa(), packet.getYa(), packet.getZa());
    }

    @Override
    public void handleSoundEvent(ClientboundSoundPacket packet) {
        minecraft.level.playLocalSound(packet.x(), packet.y(), packet.z(), packet.sound().value(), packet.source(), packet.volume(), packet.pitch(), false);
    }

    @Override
    public void handleRespawn(ClientboundRespawnPacket packet) {
        minecraft.spawnLocalPlayer(packet.dimension(), packet.playerId(), packet.position());
    }
}
