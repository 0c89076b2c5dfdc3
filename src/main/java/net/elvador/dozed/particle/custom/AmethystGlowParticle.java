/*
 * A client-side particle that drifts with drag and has no gravity or collision. It swaps its
 * sprite by age, fades to transparent over its life and draws at full brightness. The nested
 * provider builds one particle per spawn and passes in the sprite set it was registered with.
 */
package net.elvador.dozed.particle.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * A short-lived glowing particle that drifts, shows the sprite for its age and fades out.
 */
public class AmethystGlowParticle extends TextureSheetParticle {
    private final SpriteSet sprites;

    protected AmethystGlowParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        this.friction = 0.98F;
        this.gravity = 0.0F;
        this.hasPhysics = false;
        // Set again after the super call, so the particle keeps exactly the given velocity rather
        // than one the superclass constructor derived from it.
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
        // A random life of 20 to 39 ticks.
        this.lifetime = 20 + this.random.nextInt(20);
        // Picked before the first tick, so the first frame already shows the sprite for age 0.
        this.setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        this.setSpriteFromAge(this.sprites);
        // A linear fade: with a 30-tick life, alpha is 0.5 at age 15. The translucent render type
        // is what lets the fade show.
        this.alpha = 1.0F - (float) this.age / this.lifetime;
    }

    @Override
    public int getLightColor(float partialTick) {
        // Full block and sky light, so it glows in the dark.
        return LightTexture.FULL_BRIGHT;
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    /**
     * Holds the sprite set the client registers it with and hands it to each particle, so
     * setSpriteFromAge can pick frames.
     */
    public static class GlowSquidProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public GlowSquidProvider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new AmethystGlowParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
