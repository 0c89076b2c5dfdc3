// Stand-in for the game: the sound categories (those used).
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, PLAYERS
}
