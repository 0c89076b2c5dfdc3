// Stand-in for NeoForge: NeoForge's own registries, listed among the game's registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;
import org.jetbrains.annotations.Nullable;

public class NeoForgeRegistries {
    public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = register(new MappedRegistry<>(Keys.ATTACHMENT_TYPES));

    public static final class Keys {
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
                ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));
    }

    // The game's registries and NeoForge's (listed once this class is loaded).
    @Nullable
    public static Registry<?> byName(ResourceLocation registryName) {
        return BuiltInRegistries.REGISTRY.get(registryName);
    }

    @SuppressWarnings("unchecked")
    private static <T> Registry<T> register(Registry<T> registry) {
        Registry.register((Registry<Registry<?>>) BuiltInRegistries.REGISTRY, registry.key().location(), registry);
        return registry;
    }
}
