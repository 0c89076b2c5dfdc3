// Stand-in for the game: an entity shown as an item (thrown items).
package net.minecraft.world.entity.projectile;

public interface ItemSupplier {
}
