// Stand-in for the game: a mob effect type (registered in BuiltInRegistries.MOB_EFFECT).
package net.minecraft.world.effect;

public class MobEffect {
    private final MobEffectCategory category;

    protected MobEffect(MobEffectCategory category, int color) { this.category = category; }
    public MobEffectCategory getCategory() { return category; }
}
