// Stand-in for the game: what a particle to spawn is (its type and options).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
