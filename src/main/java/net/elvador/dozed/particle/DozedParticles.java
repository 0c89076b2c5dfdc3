/*
 * Registers four simple particle types under the "dozed" namespace through a NeoForge deferred
 * register. Each supplier field resolves only after register(eventBus) has attached the register
 * to the mod event bus and the registry event has run.
 */
package net.elvador.dozed.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedParticles {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "dozed");

    /**
     * The false flag leaves the particle limiter override off.
     */
    public static final Supplier<SimpleParticleType> AMETHYST_LANTERN_GLOW =
            PARTICLE_TYPES.register("amethyst_lantern_glow", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> AMETHYST_LANTERN_GLOW_STATIC =
            PARTICLE_TYPES.register("amethyst_lantern_glow_static", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> VOIDED_LIGHT =
            PARTICLE_TYPES.register("voided_light", () -> new SimpleParticleType(false));

    public static final Supplier<SimpleParticleType> VOIDED_LIGHT_TWO =
            PARTICLE_TYPES.register("voided_light_two", () -> new SimpleParticleType(false));

    /**
     * Call this once during mod construction, before registry events fire; otherwise get() on the
     * suppliers above fails.
     */
    public static void register(IEventBus eventBus) {
        PARTICLE_TYPES.register(eventBus);
    }
}
