package net.elvador.dozed.item.custom;

import java.util.List;
import java.util.Optional;

import net.elvador.dozed.entity.DozedEntityTypes;
import net.elvador.dozed.entity.custom.LightAwryEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class LightAwryItem extends Item {
    public LightAwryItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        ItemStack stack = player.getItemInHand(usedHand);

        // Targeting and spawning run only on the server; the client falls through to the default
        // use result.
        if (!level.isClientSide) {
            // Define raycast parameters
            Vec3 start = player.getEyePosition();
            Vec3 look = player.getLookAngle();
            double distance = 30.0; // Raycast distance
            Vec3 end = start.add(look.scale(distance));

            // AABB along the ray
            AABB boundingBox = new AABB(start, end).inflate(2.0); // 2.0 is the search range

            // Find all entities within the bounding box along the ray
            List<Entity> entities = level.getEntities(player, boundingBox, entity -> entity instanceof LivingEntity);

            LivingEntity closestEntity = null;
            double closestDistance = Double.MAX_VALUE;

            // Find the first entity intersected by the ray
            for (Entity entity : entities) {
                // Clipping the ray against each padded box picks the entity whose hit point is
                // nearest the eye, not the nearest entity overall.
                AABB entityBox = entity.getBoundingBox().inflate(0.5); // Slight inflation for accuracy
                Optional<Vec3> optionalHit = entityBox.clip(start, end);

                if (optionalHit.isPresent()) {
                    double distanceToHit = start.distanceTo(optionalHit.get());
                    if (distanceToHit < closestDistance) {
                        closestDistance = distanceToHit;
                        closestEntity = (LivingEntity) entity;
                    }
                }
            }

            // With no target nothing spawns, no item is consumed, and no cooldown is set.
            if (closestEntity != null) {

                // Spawning Light Awry Entity

                LightAwryEntity lightAwry = new LightAwryEntity(
                        DozedEntityTypes.LIGHT_AWRY_PROJECTILE_ENTITY.get(), level);
                lightAwry.setTarget(closestEntity);

                var r = player.getRandom();
                // nextInt(0, 2) yields 0 or 1, so exactly one of the two branches below always
                // runs.
                int ranNum = r.nextInt(0, 2);
                Vec3 playerView = player.getLookAngle();

                if(ranNum == 0) {
                    // Spawn with an offset to the right of the player
                    Vec3 rightVec = new Vec3(-playerView.z, 0, playerView.x).normalize().scale(1.0);

                    lightAwry.setPos(player.getX() + rightVec.x, player.getEyeY() - 0.5, player.getZ() + rightVec.z);
                    // Launches sideways at 0.3 of the offset and 0.3 upward before the entity
                    // steers toward its target.
                    lightAwry.addDeltaMovement(new Vec3(rightVec.x * 0.3, 0.3, rightVec.z * 0.3)); // Adjust the speed
                } else if(ranNum == 1) {
                    // Spawn with an offset to the left of the player
                    Vec3 leftVec = new Vec3(playerView.z, 0, -playerView.x).normalize().scale(1.0);

                    lightAwry.setPos(player.getX() + leftVec.x, player.getEyeY() - 0.5, player.getZ() + leftVec.z);
                    lightAwry.addDeltaMovement(new Vec3(leftVec.x * 0.3, 0.3, leftVec.z * 0.3)); // Adjust the speed
                }
                level.addFreshEntity(lightAwry);

                // Cooldown before shrinking, so the item is still known when the last one is used
                player.getCooldowns().addCooldown(stack.getItem(), 20);
                stack.shrink(1);
                // Returns success with the shrunk stack, which may now be empty.
                return InteractionResultHolder.success(stack);
            }
        }

        return super.use(level, player, usedHand);
    }
}
