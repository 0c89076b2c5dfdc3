/*
 * Mixin invoker exposing Entity's protected checkFallDamage, so other code can run it with its own
 * vertical movement, ground flag, block state and position.
 */
package net.elvador.dozed.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Entity.class)
public interface EntityAccessor {

    @Invoker("checkFallDamage")
    void doCheckFallDamage(double y, boolean onGround, BlockState state, BlockPos pos);
}
