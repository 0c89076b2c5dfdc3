/*
 * Mixin that hooks the return of Block.updateEntityAfterFallOn, after vanilla has handled a
 * landing entity, and passes the handler the level and that entity.
 */
package net.elvador.dozed.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public class BlockMixin {
	@Inject(at = @At("RETURN"), method = "updateEntityAfterFallOn")
    private void mixinCauseFallDamage(BlockGetter level, Entity entity, CallbackInfo ci) {

    }
}
