// Stand-in for the game: tells the client an entity's motion, in 1/8000 blocks a tick clamped to +-3.9.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final double[] motion = new double[3];

    public ClientboundSetEntityMotionPacket(Entity entity) {
        id = entity.getId();
        double[] v = {entity.getDeltaMovement().x, entity.getDeltaMovement().y, entity.getDeltaMovement().z};
        for (int i = 0; i < 3; i++) motion[i] = (int) (Mth.clamp(v[i], -3.9, 3.9) * 8000.0) / 8000.0;
    }

    @Override
    public void handle(ClientGamePacketListener handler) { handler.handleSetEntityMotion(this); }

    public int getId() { return id; }

    public double getXa() { return motion[0]; }

    public double getYa() { return motion[1]; }

    public double getZa() { return motion[2]; }
}
