// Stand-in for the game: per-player item cooldowns, counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> endTicks = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) { return endTicks.getOrDefault(item, 0) > tickCount; }

    public void tick() { tickCount++; }

    public void addCooldown(Item item, int ticks) { endTicks.put(item, tickCount + ticks); }
}
