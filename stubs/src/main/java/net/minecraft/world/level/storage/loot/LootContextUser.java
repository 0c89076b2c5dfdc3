// Stand-in for the game: something that reads loot parameters.
package net.minecraft.world.level.storage.loot;

import java.util.Set;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public interface LootContextUser {
    default Set<LootContextParam<?>> getReferencedContextParams() { return Set.of(); }
}
