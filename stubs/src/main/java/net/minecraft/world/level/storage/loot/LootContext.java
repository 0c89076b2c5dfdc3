// Stand-in for the game: the parameters of a loot roll; the stand-in rolls no loot.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
