/*
 * Adds one extra slot, built from a new SMContainer and the menu's owner, to every InventoryMenu
 * once its constructor finishes. Because the hook runs at RETURN, vanilla's slots already exist,
 * and addSlot appends this one after them with the next free menu index. Each menu gets its own
 * SMContainer instance.
 */
package net.elvador.dozed.mixin;

import net.elvador.dozed.data.SMContainer;
import net.elvador.dozed.data.StarMotionSlot;
import net.elvador.dozed.util.InvMixinInterface;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryMenu.class)
public abstract class InventoryMenuMixin implements InvMixinInterface {
    @Inject(at = @At("RETURN"), method = "<init>")
    private void initMixin(Inventory playerInventory, boolean active, Player owner, CallbackInfo ci) {
        final InventoryMenu menu = ((InventoryMenu) (Object) this);
        final SMContainer container = new SMContainer();
        final StarMotionSlot smSlot = new StarMotionSlot(container, owner, 0, 77, 44);
        ((AbstractContainerMenuAccessor) menu).doAddSlot(smSlot);
    }
}
