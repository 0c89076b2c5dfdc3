// Stand-in for the game: makes the damage sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * The registry is ignored, so these sources carry no damage type, unlike the game's.
     */
    public DamageSources(RegistryAccess registryAccess) {}
    public DamageSource fall() { return new DamageSource(); }
    public DamageSource playerAttack(Player player) { return new DamageSource(player, player); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mob, mob); }
    public DamageSource genericKill() { return new DamageSource(); }
    public DamageSource thrown(Entity causingEntity, Entity indirectEntity) { return new DamageSource(causingEntity, indirectEntity); }
}
