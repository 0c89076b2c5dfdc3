package net.elvador.dozed.effects.custom;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The extra damage is applied by DozedEvents.showeringlightHurt; the effect itself only marks the
 * entity.
 */
public class ShoweringLightEffect extends MobEffect {
    /**
     * Category and colour are whatever the registering code passes; nothing else is overridden.
     */
    public ShoweringLightEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
