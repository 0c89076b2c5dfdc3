// Stand-in for the game: the game's fixed registries, each also listed in REGISTRY under its key.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class BuiltInRegistries {
    public static final Registry<? extends Registry<?>> REGISTRY =
            new MappedRegistry<Registry<?>>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));
    public static final Registry<SoundEvent> SOUND_EVENT = register(new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final DefaultedRegistry<Block> BLOCK = register(new DefaultedMappedRegistry<>("air", Registries.BLOCK));
    public static final DefaultedRegistry<Item> ITEM = register(new DefaultedMappedRegistry<>("air", Registries.ITEM));
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = register(new DefaultedMappedRegistry<>("pig", Registries.ENTITY_TYPE));
    public static final Registry<MobEffect> MOB_EFFECT = register(new MappedRegistry<>(Registries.MOB_EFFECT));
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = register(new MappedRegistry<>(Registries.PARTICLE_TYPE));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = register(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<RecipeType<?>> RECIPE_TYPE = register(new MappedRegistry<>(Registries.RECIPE_TYPE));
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = register(new MappedRegistry<>(Registries.RECIPE_SERIALIZER));
    public static final Registry<LootItemConditionType> LOOT_CONDITION_TYPE = register(new MappedRegistry<>(Registries.LOOT_CONDITION_TYPE));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = register(new MappedRegistry<>(Registries.CREATIVE_MODE_TAB));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = register(new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));

    @SuppressWarnings("unchecked")
    private static <R extends Registry<?>> R register(R registry) {
        Registry.register((Registry<Registry<?>>) REGISTRY, registry.key().location(), registry);
        return registry;
    }
}
