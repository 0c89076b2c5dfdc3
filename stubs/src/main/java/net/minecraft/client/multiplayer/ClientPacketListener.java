// Stand-in for the game: the client's end of the connection, applying the packets the server sends.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerPositionPacket;
import net.minecraft.network.protocol.game.ClientboundRespawnPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

/**
 * Handlers here act at once on the calling thread; the game's ClientPacketListener first makes
 * each handler rerun on the client's main thread.
 */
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

    // A count of 0 is one particle moving by the spread times the speed; otherwise count particles around the point.
    @Override
    public void handleParticleEvent(ClientboundLevelParticlesPacket packet) {
        if (packet.count() == 0) {
            minecraft.level.addParticle(packet.particle(), packet.x(), packet.y(), packet.z(), packet.maxSpeed() * packet.xDist(),
                    packet.maxSpeed() * packet.yDist(), packet.maxSpeed() * packet.zDist());
            return;
        }
        RandomSource random = minecraft.level.random;
        for (int i = 0; i < packet.count(); i++) {
            minecraft.level.addParticle(packet.particle(), packet.x() + random.nextGaussian() * packet.xDist(), packet.y() + random.nextGaussian() * packet.yDist(),
                    packet.z() + random.nextGaussian() * packet.zDist(), random.nextGaussian() * packet.maxSpeed(),
                    random.nextGaussian() * packet.maxSpeed(), random.nextGaussian() * packet.maxSpeed());
        }
    }

    @Override
    public void handleMovePlayer(ClientboundPlayerPositionPacket packet) {
        // Sets only the position; the game also applies rotation and relative-move flags and
        // confirms the teleport to the server.
        minecraft.player.setPos(packet.x(), packet.y(), packet.z());
    }

    @Override
    public void handleRespawn(ClientboundRespawnPacket packet) {
        minecraft.spawnLocalPlayer(packet.dimension(), packet.playerId(), packet.position());
    }
}
