// Stand-in for the game: the sheet a particle is drawn with (only its translucency is kept).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    ParticleRenderType TERRAIN_SHEET = () -> false;
    ParticleRenderType PARTICLE_SHEET_OPAQUE = () -> false;
    ParticleRenderType PARTICLE_SHEET_TRANSLUCENT = () -> true;
    ParticleRenderType PARTICLE_SHEET_LIT = () -> false;
    ParticleRenderType CUSTOM = () -> true;
    ParticleRenderType NO_RENDER = () -> false;

    boolean isTranslucent();
}
