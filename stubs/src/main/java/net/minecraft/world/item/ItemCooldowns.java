// Stand-in for the game: per-player item cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        Integer end = this.endTicks.get(item);
        return end != null && end > this.tickCount;
    }

    public void tick() {
        this.tickCount++;
        this.endTicks.values().removeIf(end -> end <= this.tickCount);
    }

    public void addCooldown(Item item, int ticks) {
        this.endTicks.put(item, this.tickCount + ticks);
    }

    public void removeCooldown(Item item) {
        this.endTicks.remove(item);
    }
}
