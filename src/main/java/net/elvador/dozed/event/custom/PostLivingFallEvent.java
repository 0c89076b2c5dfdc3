package net.elvador.dozed.event.custom;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

/**
 * Posted after a LivingFallEvent that was not cancelled, with the fall distance it ended with.
 */
public class PostLivingFallEvent extends LivingEvent {
    private final float distance;

    public PostLivingFallEvent(LivingEntity entity, float distance) {
        super(entity);
        this.distance = distance;
    }

    /**
     * Read-only; listeners of this event cannot change the distance it carries.
     */
    public float getDistance() {
        return distance;
    }
}
