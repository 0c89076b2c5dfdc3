// Stand-in for the game: the base of every entity (position, motion, rotation, state flags).
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class Entity extends AttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected final RandomSource random = RandomSource.create();
    protected UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private AABB bb;
    private float yRot, xRot;
    private boolean onGround, sprinting;
    private Pose pose = Pose.STANDING;
    // Fluid contact; the stand-in world has no fluids.
    protected boolean wasTouchingWater, wasTouchingLava;
    private RemovalReason removalReason;
    public boolean hasImpulse, verticalCollision;
    public float fallDistance;
    public int tickCount;

    public Entity(EntityType<?> entityType, Level level) {
        type = entityType;
        this.level = level;
        bb = entityType.getDimensions().makeBoundingBox(0.0, 0.0, 0.0);
        // Synched data is kept in plain fields by the stand-in, so defineSynchedData is not called here.
        NeoForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(CompoundTag compound) { throw new UnsupportedOperationException("entities are not saved in the stand-in"); }
    protected void addAdditionalSaveData(CompoundTag compound) { throw new UnsupportedOperationException("entities are not saved in the stand-in"); }

    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public DamageSources damageSources() { return level.damageSources(); }
    public RandomSource getRandom() { return random; }
    /**
     * Here baseTick only counts ticks; the game's also handles fire, fluids and portals.
     */
    public void tick() { baseTick(); }
    public void baseTick() { tickCount++; }

    // Moves with vertical collision against full blocks, then the ground and fall hooks, in the game's order.
    public void move(MoverType type, Vec3 movement) {
        double dy = movement.y;
        AABB box = getBoundingBox();
        for (VoxelShape shape : level.getBlockCollisions(this, box.expandTowards(0.0, dy, 0.0))) {
            for (AABB block : shape.toAabbs()) {
                if (dy < 0.0 && block.maxY <= box.minY + 1.0E-7) dy = Math.max(dy, block.maxY - box.minY);
                else if (dy > 0.0 && block.minY >= box.maxY - 1.0E-7) dy = Math.min(dy, block.minY - box.maxY);
            }
        }
        // This stub applies x and z without collision, while the game also stops horizontal
        // movement at blocks.
        Vec3 moved = new Vec3(movement.x, dy, movement.z);
        setPos(getX() + moved.x, getY() + moved.y, getZ() + moved.z);
        verticalCollision = dy != movement.y;
        setOnGroundWithMovement(dy != movement.y && movement.y < 0.0, moved);
        BlockPos pos = getOnPos();
        BlockState state = level.getBlockState(pos);
        checkFallDamage(moved.y, onGround(), state, pos);
        if (dy != movement.y) {
            state.getBlock().updateEntityAfterFallOn(level, this);
        }
    }

    public boolean isControlledByLocalInstance() { return true; }

    public final double getX() { return position.x; }
    public final double getY() { return position.y; }
    public final double getZ() { return position.z; }
    public final Vec3 position() { return position; }
    public final float getEyeHeight() { return type.getDimensions().eyeHeight(); }
    public final double getEyeY() { return position.y + getEyeHeight(); }
    public final Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    public final BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 1.0E-5, getZ()); }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        bb = type.getDimensions().makeBoundingBox(x, y, z);
    }

    public void teleportTo(double x, double y, double z) { if (level instanceof ServerLevel) setPos(x, y, z); }

    public final AABB getBoundingBox() { return bb; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void addDeltaMovement(Vec3 addend) { setDeltaMovement(deltaMovement.add(addend)); }

    public void push(double x, double y, double z) {
        addDeltaMovement(new Vec3(x, y, z));
        hasImpulse = true;
    }

    public void push(Vec3 vector) { push(vector.x, vector.y, vector.z); }
    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    // Unit vector from pitch (xRot) and yaw (yRot) in degrees; yaw 0 looks toward +z.
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot), h = Math.cos(pitch);
        return new Vec3(-Math.sin(yaw) * h, -Math.sin(pitch), Math.cos(yaw) * h);
    }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    /**
     * Only the flag is set here; the game also looks up the block supporting the entity.
     */
    public void setOnGroundWithMovement(boolean onGround, Vec3 movement) { this.onGround = onGround; }

    protected void checkFallDamage(double y, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0.0F) state.getBlock().fallOn(level, state, pos, this, fallDistance);
            resetFallDistance();
        } else if (y < 0.0) fallDistance -= (float) y;
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) { return false; }
    public void resetFallDistance() { this.fallDistance = 0.0F; }
    public void playerTouch(Player player) {}
    public boolean hurt(DamageSource source, float amount) { return false; }
    public boolean isSpectator() { return false; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public void setPose(Pose pose) { this.pose = pose; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    public boolean isInWater() { return wasTouchingWater; }
    public boolean isInLava() { return wasTouchingLava; }
    public boolean isInLiquid() { return isInWater() || isInLava(); }
    public Iterable<ItemStack> getHandSlots() { return List.of(); }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // This stub has no silence check, unlike the game, which plays nothing for a silent
        // entity.
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public ItemEntity spawnAtLocation(ItemLike item) { return spawnAtLocation(new ItemStack(item)); }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide) return null;
        ItemEntity itemEntity = new ItemEntity(level, getX(), getY(), getZ(), stack);
        itemEntity.setDefaultPickUpDelay();
        level.addFreshEntity(itemEntity);
        return itemEntity;
    }

    public <T> T getCapability(EntityCapability<T, Void> capability) { return capability.getCapability(this, null); }
    public void kill() { remove(RemovalReason.KILLED); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    /**
     * Only the first reason is recorded; the game also tells the level, which drops the entity
     * from its lists.
     */
    public void remove(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public boolean isRemoved() { return removalReason != null; }

    public enum RemovalReason { KILLED, DISCARDED, CHANGED_DIMENSION }
}
