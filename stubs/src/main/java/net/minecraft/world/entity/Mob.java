// Stand-in for the game: a living entity that keeps its own hand and armor items.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private final ItemStack[] handItems = {ItemStack.EMPTY, ItemStack.EMPTY};
    private final ItemStack[] armorItems = {ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY, ItemStack.EMPTY};

    protected Mob(EntityType<? extends Mob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot.isArmor() ? armorItems[slot.getIndex()] : handItems[slot.getIndex()];
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot.isArmor()) armorItems[slot.getIndex()] = stack;
        else handItems[slot.getIndex()] = stack;
    }

    @Override
    public Iterable<ItemStack> getHandSlots() {
        return java.util.List.of(handItems);
    }
}
