// Stand-in for the game: a particle drawn as one camera-facing quad.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class SingleQuadParticle extends Particle {
    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed,
                                 double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }
}
