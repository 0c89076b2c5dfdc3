// Stand-in for the game: a living entity that keeps its own hand and armor items.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final ItemStack[] armor = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};

    protected Mob(EntityType<? extends Mob> entityType, Level level) { super(entityType, level); }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) { return (slot.isArmor() ? armor : hands)[slot.getIndex()]; }
    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { (slot.isArmor() ? armor : hands)[slot.getIndex()] = stack; }
    /**
     * This is a snapshot here, while the game returns its live hand list.
     */
    @Override
    public Iterable<ItemStack> getHandSlots() { return List.of(hands); }
}
