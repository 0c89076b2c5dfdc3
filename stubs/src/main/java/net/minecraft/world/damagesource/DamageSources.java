// Stand-in for the game: makes the damage sources a level hands out.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    // The game reads damage types from the registry access; the stand-in holds its few types directly.
    private final Holder<DamageType> thrown = Holder.direct(new DamageType("thrown")), fall = Holder.direct(new DamageType("fall")),
            genericKill = Holder.direct(new DamageType("genericKill")), playerAttack = Holder.direct(new DamageType("player")),
            mobAttack = Holder.direct(new DamageType("mob"));

    public DamageSources(RegistryAccess registryAccess) {}
    public DamageSource fall() { return new DamageSource(fall); }
    public DamageSource playerAttack(Player player) { return new DamageSource(playerAttack, player, player); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource(mobAttack, mob, mob); }
    public DamageSource genericKill() { return new DamageSource(genericKill); }
    public DamageSource thrown(Entity causingEntity, Entity indirectEntity) { return new DamageSource(thrown, causingEntity, indirectEntity); }
}
