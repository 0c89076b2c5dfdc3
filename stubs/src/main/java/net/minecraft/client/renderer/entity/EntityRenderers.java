// Stand-in for the game: the registered renderer providers per entity type.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> entityType, EntityRendererProvider<T> provider) {
        synchronized (PROVIDERS) {
            PROVIDERS.put(entityType, provider);
        }
    }

    public static Map<EntityType<?>, EntityRenderer<?>> createEntityRenderers(EntityRendererProvider.Context context) {
        Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
        synchronized (PROVIDERS) {
            PROVIDERS.forEach((type, provider) -> {
                try {
                    renderers.put(type, provider.create(context));
                } catch (Exception e) {
                    throw new IllegalArgumentException("Failed to create model for " + type, e);
                }
            });
        }
        return renderers;
    }
}
