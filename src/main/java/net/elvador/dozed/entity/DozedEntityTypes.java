/*
 * Registers the mod's four entity types in the "dozed" namespace, each built lazily as a
 * MISC-category type with a fixed hitbox and an id passed to the builder. The holders only resolve
 * after register attaches the deferred register to the mod event bus and registration has run.
 */
package net.elvador.dozed.entity;

import net.elvador.dozed.entity.custom.EnderLightEntity;
import net.elvador.dozed.entity.custom.FallingCrystalAlloyEntity;
import net.elvador.dozed.entity.custom.FallingStarProjectileEntity;
import net.elvador.dozed.entity.custom.LightAwryEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "dozed");

    /**
     * Hitbox is 0.6 wide by 0.6 tall; the registry name and the id given to build use the same
     * string.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FallingCrystalAlloyEntity>> FALLING_CRYSTAL_ALLOY_ENTITY =
            ENTITY_TYPES.register("crystal_alloy_entity", () -> EntityType.Builder.of(FallingCrystalAlloyEntity::new, MobCategory.MISC)
                    .sized(0.6f, 0.6f).build(dataFixer("crystal_alloy_entity")));
    /**
     * The two projectile types share a flat 0.6 wide by 0.3 tall hitbox.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<FallingStarProjectileEntity>> FALLING_STAR_PROJECTILE_ENTITY =
            ENTITY_TYPES.register("falling_star_projectile_entity", () -> EntityType.Builder.of(FallingStarProjectileEntity::new, MobCategory.MISC)
                    .sized(0.6f, 0.3f).build(dataFixer("falling_star_projectile_entity")));
    public static final DeferredHolder<EntityType<?>, EntityType<LightAwryEntity>> LIGHT_AWRY_PROJECTILE_ENTITY =
            ENTITY_TYPES.register("light_awry_projectile_entity", () -> EntityType.Builder.of(LightAwryEntity::new, MobCategory.MISC)
                    .sized(0.6f, 0.3f).build(dataFixer("light_awry_projectile_entity")));
    /**
     * The smallest hitbox of the four, 0.25 on each side.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EnderLightEntity>> ENDER_LIGHT_ENTITY =
            ENTITY_TYPES.register("ender_light_entity", () -> EntityType.Builder.of(EnderLightEntity::new, MobCategory.MISC)
                    .sized(0.25f, 0.25f).build(dataFixer("ender_light_entity")));

    public static void register(IEventBus eventBus)
    {
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * Prefixes the namespace, so "ender_light_entity" becomes "dozed:ender_light_entity", the id
     * handed to build.
     */
    private static String dataFixer(String mobName)
    {
        return "dozed" + ":" + mobName;
    }
}
