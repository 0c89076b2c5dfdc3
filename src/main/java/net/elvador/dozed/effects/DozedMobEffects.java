/*
 * Declares the mod's mob-effect registry under the "dozed" namespace with one harmful effect,
 * showering_light, built lazily from ShoweringLightEffect; SHOWERING_LIGHT only resolves once
 * register has tied the deferred register to the mod event bus.
 */
package net.elvador.dozed.effects;

import net.elvador.dozed.effects.custom.ShoweringLightEffect;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedMobEffects {
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "dozed");

    public static final Holder<MobEffect> SHOWERING_LIGHT = MOB_EFFECTS.register("showering_light",
            () -> new ShoweringLightEffect(MobEffectCategory.HARMFUL, 0xffffff));

    /**
     * Hands the deferred register to the mod bus so the effect is created during registry events.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }

    private static String dataFixer(String mobName) {
        return "dozed" + ":" + mobName;
    }
}
