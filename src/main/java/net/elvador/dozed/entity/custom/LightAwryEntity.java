package net.elvador.dozed.entity.custom;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A homing light: it bends its flight toward its target each tick and hurts it on contact.
 */
public class LightAwryEntity extends Projectile {
    private static final double SPEED = 0.6;
    private static final float DAMAGE = 4.0F;
    /**
     * Neither saved nor synced; after a reload it is null and the light removes itself.
     */
    private LivingEntity target;

    public LightAwryEntity(EntityType<? extends LightAwryEntity> entityType, Level level) {
        super(entityType, level);
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        // Homing runs on the server only; clients follow the tracked position.
        if (this.level().isClientSide) return;
        if (target == null || target.isRemoved() || target.isDeadOrDying()) {
            this.discard();
            return;
        }
        Vec3 aim = target.getBoundingBox().getCenter().subtract(this.position()).normalize().scale(SPEED);
        // Half the old motion and half the aim, so the launch sideways curves into the target.
        Vec3 motion = this.getDeltaMovement().scale(0.5).add(aim.scale(0.5));
        // From rest the speed toward the target goes 0.3, 0.45, 0.525, approaching SPEED.
        this.setDeltaMovement(motion);
        // setPos skips collision, so blocks do not stop the light.
        this.setPos(this.getX() + motion.x, this.getY() + motion.y, this.getZ() + motion.z);
        if (this.getBoundingBox().intersects(target.getBoundingBox())) {
            target.hurt(this.damageSources().thrown(this, this.getOwner()), DAMAGE);
            this.discard();
        }
    }
}
