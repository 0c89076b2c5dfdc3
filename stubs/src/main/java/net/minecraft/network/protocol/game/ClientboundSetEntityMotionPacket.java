// Stand-in for the game: tells the client an entity's motion, in 1/8000 blocks a tick clamped to +-3.9.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClientboundSetEntityMotionPacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final int xa;
    private final int ya;
    private final int za;

    public ClientboundSetEntityMotionPacket(Entity entity) {
        this(entity.getId(), entity.getDeltaMovement());
    }

    public ClientboundSetEntityMotionPacket(int id, Vec3 deltaMovement) {
        this.id = id;
        this.xa = (int) (Mth.clamp(deltaMovement.x, -3.9, 3.9) * 8000.0);
        this.ya = (int) (Mth.clamp(deltaMovement.y, -3.9, 3.9) * 8000.0);
        this.za = (int) (Mth.clamp(deltaMovement.z, -3.9, 3.9) * 8000.0);
    }

    @Override
    public void handle(ClientGamePacketListener handler) {
        handler.handleSetEntityMotion(this);
    }

    public int getId() { return id; }

    public double getXa() { return xa / 8000.0; }

    public double getYa() { return ya / 8000.0; }

    public double getZa() { return za / 8000.0; }
}
