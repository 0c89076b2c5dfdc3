// Stand-in for the game: particle providers and sprite sets by type, and the live particles.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class ParticleEngine {
    private final TextureManager textureManager;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    public ParticleEngine(TextureManager textureManager) { this.textureManager = textureManager; }

    public void setLevel(ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(sprites(type)));
    }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed,
                                   double zSpeed) {
        var provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
        // Added at once and without a cap; the game queues new particles until its next tick and
        // keeps at most 16384 per render type, dropping the oldest.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(particle -> !particle.isAlive());
    }

    public List<Particle> getParticles() { return List.copyOf(particles); }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    // Sprites named by assets/<ns>/particles/<type>.json, read when first asked for; a missing file is an error.
    private SpriteSet sprites(ParticleType<?> type) {
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        return (age, lifetime) -> {
            if (sprites.isEmpty()) {
                ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
                String file = "/assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
                var in = Objects.requireNonNull(getClass().getResourceAsStream(file), file);
                var json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
                for (JsonElement texture : json.getAsJsonArray("textures")) {
                    ResourceLocation name = ResourceLocation.parse(texture.getAsString());
                    textureManager.bindForSetup(ResourceLocation.fromNamespaceAndPath(name.getNamespace(),
                            "textures/particle/" + name.getPath() + ".png"));
                    sprites.add(new TextureAtlasSprite(name));
                }
            }
            return sprites.get(age * (sprites.size() - 1) / lifetime);
        };
    }
}
