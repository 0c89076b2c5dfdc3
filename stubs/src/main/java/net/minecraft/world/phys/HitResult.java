// Stand-in for the game: the result of a ray or projectile hit.
package net.minecraft.world.phys;

public abstract class HitResult {
    public abstract HitResult.Type getType();

    public enum Type { MISS, BLOCK, ENTITY }
}
