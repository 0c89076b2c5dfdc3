/*
 * Mixin invoker that lets outside code call AbstractContainerMenu's protected addSlot by casting
 * any menu to this interface.
 */
package net.elvador.dozed.mixin;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(AbstractContainerMenu.class)
public interface AbstractContainerMenuAccessor {
    @Invoker("addSlot")
    public Slot doAddSlot(Slot slot);
}
