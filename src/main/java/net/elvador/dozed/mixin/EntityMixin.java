/*
 * Sets a player's DID_HIT_GROUND attachment to true whenever the game reports that player on the
 * ground, through both setOnGround and setOnGroundWithMovement. The hooks run at HEAD, before
 * vanilla stores the new ground state. Nothing here sets the flag back to false.
 */
package net.elvador.dozed.mixin;

import net.elvador.dozed.data.DozedAttachments;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityMixin {

    @Shadow public abstract boolean onGround();
    @Shadow public abstract void playerTouch(Player player);

    @Inject(at = @At("HEAD"), method = "checkFallDamage")
    private void mixinCauseFallDamage(double y, boolean onGround, BlockState state, BlockPos pos, CallbackInfo ci) {
    }

    /**
     * The getData check skips the write when the flag is already true, so consecutive grounded
     * ticks don't rewrite the attachment each time.
     */
    @Inject(at = @At("HEAD"), method = "setOnGround")
    private void mixinSetOnGround(boolean isOnGround, CallbackInfo ci) {
        Entity entity = ((Entity) (Object) this);
        if(entity instanceof Player player) {
            if(isOnGround && !player.getData(DozedAttachments.DID_HIT_GROUND)) {
                player.setData(DozedAttachments.DID_HIT_GROUND, true);
            }
        }
    }

    /**
     * Applies the same rule on the movement-aware path, so a landing is caught whichever of the
     * two setters the game calls.
     */
    @Inject(at = @At("HEAD"), method = "setOnGroundWithMovement")
    private void mixinSetOnGroundWithMovement(boolean isOnGround, Vec3 movement, CallbackInfo ci) {
        Entity entity = ((Entity) (Object) this);
        if(entity instanceof Player player) {
            if(isOnGround && !player.getData(DozedAttachments.DID_HIT_GROUND)) {
                player.setData(DozedAttachments.DID_HIT_GROUND, true);
            }
        }
    }
}
