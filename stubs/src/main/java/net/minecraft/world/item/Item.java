// Stand-in for the game: an item type with its properties and default behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureElement;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements FeatureElement, ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final DataComponentMap components;
    private final Rarity rarity;
    private final FeatureFlagSet requiredFeatures;

    public Item(Item.Properties properties) {
        this.components = properties.components.build();
        this.rarity = properties.rarity;
        this.requiredFeatures = properties.requiredFeatures;
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    // Resolved from the item registry, so it exists once the item is registered.
    public Holder.Reference<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.getHolderOrThrow(BuiltInRegistries.ITEM.getResourceKey(this)
                .orElseThrow(() -> new IllegalStateException("Item not registered: " + this)));
    }

    @Override
    public Item asItem() {
        return this;
    }

    @Override
    public FeatureFlagSet requiredFeatures() {
        return this.requiredFeatures;
    }

    // The defaults every stack of this item starts from.
    public DataComponentMap components() {
        return this.components;
    }

    public int getDefaultMaxStackSize() {
        return this.components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        return InteractionResultHolder.pass(player.getItemInHand(usedHand));
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
    }

    public boolean isFoil(ItemStack stack) {
        return stack.isEnchanted();
    }

    public String getDescriptionId() {
        ResourceLocation key = BuiltInRegistries.ITEM.getKey(this);
        return "item." + key.getNamespace() + "." + key.getPath().replace('/', '.');
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(this.getDescriptionId());
    }

    @Override
    public String toString() {
        return BuiltInRegistries.ITEM.getResourceKey(this).map(k -> k.location().toString()).orElse(super.toString());
    }

    public interface TooltipContext {
        Item.TooltipContext EMPTY = () -> null;

        @Nullable
        HolderLookup.Provider registries();
    }

    public static class Properties {
        // Defaults shared by all items; the rest of the game's common components are not modelled.
        final DataComponentMap.Builder components = DataComponentMap.builder()
                .set(DataComponents.MAX_STACK_SIZE, 64)
                .set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY)
                .set(DataComponents.REPAIR_COST, 0);
        boolean damageable;
        Rarity rarity = Rarity.COMMON;
        FeatureFlagSet requiredFeatures = FeatureFlagSet.of();

        public Item.Properties stacksTo(int maxStackSize) {
            if (this.damageable && maxStackSize > 1) {
                throw new RuntimeException("Unable to have damage AND stack.");
            }
            this.components.set(DataComponents.MAX_STACK_SIZE, maxStackSize);
            return this;
        }

        // Max damage is not modelled as a component here; a damageable item stacks to 1.
        public Item.Properties durability(int maxDamage) {
            this.damageable = true;
            this.components.set(DataComponents.MAX_STACK_SIZE, 1);
            return this;
        }

        public Item.Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
