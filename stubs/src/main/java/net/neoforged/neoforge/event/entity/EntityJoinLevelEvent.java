// Stand-in for NeoForge: posted when an entity is added to a level. Nothing in the mod listens to it,
// so the stand-in never posts it; the constructor only satisfies the base class.
package net.neoforged.neoforge.event.entity;

import net.neoforged.bus.api.ICancellableEvent;

public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    private EntityJoinLevelEvent() { super(null); }
}
