// Stand-in for the game: a hit on an entity.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    /**
     * This keeps neither the entity nor the location, unlike the game.
     */
    public EntityHitResult(Entity entity, Vec3 location) {
    }

    @Override
    public HitResult.Type getType() { return HitResult.Type.ENTITY; }
}
