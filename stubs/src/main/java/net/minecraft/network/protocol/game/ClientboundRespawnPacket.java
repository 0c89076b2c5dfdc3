// Stand-in for the game: tells the client its player was made anew (respawn or dimension change), where and
// in which dimension; the game's packet carries the spawn info, the stand-in the parts it uses.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public record ClientboundRespawnPacket(ResourceKey<Level> dimension, int playerId, Vec3 position) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener handler) { handler.handleRespawn(this); }
}
