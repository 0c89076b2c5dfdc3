/*
 * The amethyst glow particle with stronger drag. Lifetime, fade, sprites and brightness all come
 * from AmethystGlowParticle. The nested provider creates this type instead of the parent.
 */
package net.elvador.dozed.particle.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The amethyst glow with more drag, so the voided light stays close to the core it leaves.
 */
public class VoidedLightParticle extends AmethystGlowParticle {
    protected VoidedLightParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd, sprites);
        // Keeps 90% of its speed each tick instead of 98%. After 10 ticks the speed is about 0.35
        // of the start, against 0.82 for the parent.
        this.friction = 0.9F;
    }

    public static class VoidCoreProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public VoidCoreProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new VoidedLightParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
