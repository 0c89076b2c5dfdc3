// Stand-in for the game: a projectile thrown by hand (pearls, snowballs).
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> entityType, Level level) { super(entityType, level); }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement(), from = position(), to = from.add(motion);
        for (Entity entity : level().getEntities(this, getBoundingBox().expandTowards(motion.x, motion.y, motion.z).inflate(1.0), e -> e != getOwner())) {
            Optional<Vec3> hit = entity.getBoundingBox().inflate(0.3).clip(from, to);
            if (hit.isPresent()) {
                onHit(new EntityHitResult(entity, hit.get()));
                return;
            }
        }
        move(MoverType.SELF, motion);
        // Only vertical collisions count as block hits here, so a wall does not stop the
        // projectile; the game ray-traces blocks in every direction.
        if (verticalCollision) {
            onHit(new BlockHitResult(position(), motion.y < 0 ? Direction.UP : Direction.DOWN, getOnPos(), false));
            return;
        }
        setDeltaMovement(getDeltaMovement().scale(0.99).add(0.0, -0.03, 0.0));
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> entityType, LivingEntity shooter, Level level) {
        this(entityType, level);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
        setOwner(shooter);
    }
}
