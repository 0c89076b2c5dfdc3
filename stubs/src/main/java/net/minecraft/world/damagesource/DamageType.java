// Stand-in for the game: a kind of damage (message id).
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
