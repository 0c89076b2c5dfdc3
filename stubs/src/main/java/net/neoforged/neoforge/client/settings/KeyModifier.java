// Stand-in for NeoForge: the modifier key a key mapping needs held.
package net.neoforged.neoforge.client.settings;

public enum KeyModifier {
    CONTROL,
    SHIFT,
    ALT,
    NONE
}
