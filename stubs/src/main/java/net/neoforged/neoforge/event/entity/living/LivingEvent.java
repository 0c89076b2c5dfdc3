// Stand-in for NeoForge: base of the events about one living entity.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class LivingEvent extends EntityEvent {
    public LivingEvent(LivingEntity entity) { super(entity); }

    @Override
    public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }

    // Nothing in the mod listens to it, so the stand-in never posts it; the constructor only satisfies the base class.
    public static class LivingJumpEvent extends LivingEvent {
        private LivingJumpEvent() { super(null); }
    }
}
