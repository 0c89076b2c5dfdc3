// Stand-in for the game: an item type with its properties and default behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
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
    /**
     * Always empty here, so every item counts as enabled; the game takes it from the item's
     * properties.
     */
    private final FeatureFlagSet requiredFeatures = FeatureFlagSet.of();

    public Item(Item.Properties properties) {
        this.components = properties.components.build();
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.AIR); }

    public Holder.Reference<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.getHolderOrThrow(BuiltInRegistries.ITEM.getResourceKey(this).orElseThrow());
    }

    @Override
    public Item asItem() { return this; }

    @Override
    public FeatureFlagSet requiredFeatures() { return requiredFeatures; }

    public DataComponentMap components() { return this.components; }

    // The game reads this from the item's attack damage attribute; a hand adds nothing.
    public float getAttackDamageBonus() { return 0.0F; }

    /**
     * Always passes here; the game's version starts eating when the stack has a food component.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand usedHand) {
        return InteractionResultHolder.pass(player.getItemInHand(usedHand));
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
    }

    public interface TooltipContext {
        HolderLookup.Provider registries();
    }

    public static class Properties {
        /**
         * The game's defaults also hold lore, rarity and attribute modifiers; only these three are
         * set here.
         */
        final DataComponentMap.Builder components = DataComponentMap.builder()
                .set(DataComponents.MAX_STACK_SIZE, 64)
                .set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY)
                .set(DataComponents.REPAIR_COST, 0);

        public Item.Properties stacksTo(int maxStackSize) {
            this.components.set(DataComponents.MAX_STACK_SIZE, maxStackSize);
            return this;
        }

        // Max damage is not modelled; a damageable item stacks to 1.
        public Item.Properties durability(int maxDamage) { return stacksTo(1); }

        // Rarity only colours the name, which is not drawn here.
        public Item.Properties rarity(Rarity rarity) { return this; }
    }
}
