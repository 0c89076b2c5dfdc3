// Stand-in for the game: a kind of damage (message id and hunger exhaustion).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
