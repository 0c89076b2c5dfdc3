// Stand-in for the game: an enchantment, a data-driven registry entry (looked up as holders).
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description) {
}
