// Stand-in for the game: a kind of particle (the stand-in sends no particles over the network, so no codecs).
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {
    }
}
