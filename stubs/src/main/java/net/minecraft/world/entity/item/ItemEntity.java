// Stand-in for the game: a dropped item stack lying in the world.
package net.minecraft.world.entity.item;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final int DEFAULT_PICKUP_DELAY = 10;
    private ItemStack item = ItemStack.EMPTY;
    private int pickupDelay;
    @Nullable
    private Entity thrower;

    public ItemEntity(EntityType<? extends ItemEntity> entityType, Level level) {
        super(entityType, level);
    }

    // Starts with a small random sideways and a fixed upward motion, as a dropped item does.
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(level, x, y, z, stack, level.random.nextDouble() * 0.2 - 0.1, 0.2, level.random.nextDouble() * 0.2 - 0.1);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setDeltaMovement(dx, dy, dz);
        setItem(stack);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        throw new UnsupportedOperationException("loading entity data is done by the game loop");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        throw new UnsupportedOperationException("saving entity data is done by the game loop");
    }

    @Override
    public void tick() {
        throw new UnsupportedOperationException("item entity ticking is done by the game loop");
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack stack) {
        this.item = stack;
    }

    @Nullable
    public Entity getOwner() {
        return thrower;
    }

    public void setThrower(@Nullable Entity thrower) {
        this.thrower = thrower;
    }

    public void setPickUpDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    public void setDefaultPickUpDelay() {
        this.pickupDelay = DEFAULT_PICKUP_DELAY;
    }

    public void setNoPickUpDelay() {
        this.pickupDelay = 0;
    }

    public boolean hasPickUpDelay() {
        return pickupDelay > 0;
    }

    public int getPickUpDelay() {
        return pickupDelay;
    }
}
