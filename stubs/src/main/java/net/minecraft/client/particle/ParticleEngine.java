// Stand-in for the game: particle providers and sprite sets by type, and the live particles.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public class ParticleEngine {
    private static final ResourceLocation PARTICLES_ATLAS =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/atlas/particles.png");
    private final TextureManager textureManager;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private final List<Particle> particles = new ArrayList<>();
    private ClientLevel level;

    public ParticleEngine(TextureManager textureManager) {
        this.textureManager = textureManager;
    }

    public void setLevel(ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) {
        providers.put(type, provider);
    }

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new MutableSpriteSet(type)));
    }

    @Nullable
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xSpeed, double ySpeed,
                                   double zSpeed) {
        Particle particle = makeParticle(options, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) add(particle);
        return particle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    private <T extends ParticleOptions> Particle makeParticle(T options, double x, double y, double z, double xSpeed,
                                                              double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        return provider == null ? null : provider.createParticle(options, level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public void add(Particle particle) {
        particles.add(particle);
    }

    public void tick() {
        for (Particle particle : List.copyOf(particles)) particle.tick();
        particles.removeIf(particle -> !particle.isAlive());
    }

    // The live particles (for the stand-in's observers).
    public List<Particle> getParticles() {
        return List.copyOf(particles);
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    // Sprites named by assets/<ns>/particles/<type>.json, read when first asked for.
    class MutableSpriteSet implements SpriteSet {
        private final ParticleType<?> type;
        private List<TextureAtlasSprite> sprites;

        MutableSpriteSet(ParticleType<?> type) {
            this.type = type;
        }

        @Override
        public TextureAtlasSprite get(int age, int lifetime) {
            List<TextureAtlasSprite> all = sprites();
            return all.get(age * (all.size() - 1) / lifetime);
        }

        @Override
        public TextureAtlasSprite get(RandomSource random) {
            List<TextureAtlasSprite> all = sprites();
            return all.get(random.nextInt(all.size()));
        }

        private synchronized List<TextureAtlasSprite> sprites() {
            if (sprites != null) return sprites;
            ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
            String file = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
            List<TextureAtlasSprite> loaded = new ArrayList<>();
            try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(file)) {
                if (in == null) throw new IllegalStateException("Missing particle definition " + file);
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (JsonElement texture : json.getAsJsonArray("textures")) {
                    ResourceLocation name = ResourceLocation.parse(texture.getAsString());
                    textureManager.bindForSetup(ResourceLocation.fromNamespaceAndPath(name.getNamespace(),
                            "textures/particle/" + name.getPath() + ".png"));
                    loaded.add(new TextureAtlasSprite(PARTICLES_ATLAS, name));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (loaded.isEmpty()) throw new IllegalStateException("No textures in " + file);
            sprites = List.copyOf(loaded);
            return sprites;
        }
    }
}
