// Stand-in for the game: the enchantments on an item with their levels, in insertion order.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.Set;

import net.minecraft.core.Holder;

public class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

    ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() { return this.enchantments.object2IntEntrySet(); }

    public int size() { return this.enchantments.size(); }

    public boolean isEmpty() { return this.enchantments.isEmpty(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemEnchantments other && this.enchantments.equals(other.enchantments);
    }

    @Override
    public int hashCode() { return this.enchantments.hashCode(); }

    public static class Mutable {
        private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntLinkedOpenHashMap<>();

        public Mutable(ItemEnchantments enchantments) { this.enchantments.putAll(enchantments.enchantments); }

        public void set(Holder<Enchantment> enchantment, int level) {
            // Levels above 255 are stored as given; the game caps them at 255.
            if (level > 0) this.enchantments.put(enchantment, level);
            else this.enchantments.removeInt(enchantment);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(this.enchantments.clone());
        }
    }
}
