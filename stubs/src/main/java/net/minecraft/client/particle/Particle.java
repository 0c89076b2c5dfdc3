// Stand-in for the game: a client-side particle that moves and expires.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xd, yd, zd;
    protected boolean hasPhysics = true;
    protected boolean removed;
    protected final RandomSource random = RandomSource.create();
    protected int age;
    protected int lifetime = 4 + random.nextInt(37);
    protected float gravity;
    protected float friction = 0.98F;
    protected float alpha = 1.0F;

    protected Particle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        this.level = level;
        setPos(x, y, z);
        xd = xSpeed;
        yd = ySpeed;
        zd = zSpeed;
    }

    /**
     * Keeps no previous position and no ground damping; the game saves xo, yo and zo for
     * interpolation and slows xd and zd by 0.7 on the ground.
     */
    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    // No block collisions in the stand-in.
    public void move(double x, double y, double z) { setPos(this.x + x, this.y + y, this.z + z); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public abstract ParticleRenderType getRenderType();

    // Light packed as sky << 20 | block << 4; the stand-in world has sky light only.
    protected int getLightColor(float partialTick) {
        return level.getMaxLocalRawBrightness(BlockPos.containing(x, y, z)) << 20;
    }

    public void remove() { removed = true; }

    public boolean isAlive() { return !removed; }
}
