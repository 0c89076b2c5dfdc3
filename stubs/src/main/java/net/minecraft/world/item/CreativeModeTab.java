// Stand-in for the game: a creative inventory tab and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.event.EventHooks;

public class CreativeModeTab {
    private CreativeModeTab.DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
    };
    private List<ItemStack> displayItems = List.of();

    public static CreativeModeTab.Builder builder() { return new CreativeModeTab.Builder(); }

    // The tab's own generator, then NeoForge's BuildCreativeModeTabContentsEvent; the search tab is not modelled.
    public void buildContents(CreativeModeTab.ItemDisplayParameters parameters) {
        List<ItemStack> items = new ArrayList<>();
        EventHooks.onCreativeModeTabBuildContents(this, BuiltInRegistries.CREATIVE_MODE_TAB.getResourceKey(this).orElseThrow(),
                this.displayItemsGenerator, parameters, (stack, visibility) -> {
                    // Unlike the game's builder, which throws when a stack's count is not exactly
                    // 1 or the same stack is added twice, this adds any stack that passes the
                    // feature check.
                    if (stack.isItemEnabled(parameters.enabledFeatures()) && visibility != TabVisibility.SEARCH_TAB_ONLY) items.add(stack);
                });
        this.displayItems = List.copyOf(items);
    }

    public Collection<ItemStack> getDisplayItems() { return displayItems; }

    public static class Builder {
        private final CreativeModeTab tab = new CreativeModeTab();

        // The stand-in shows no tab, so its title and icon are not kept.
        public CreativeModeTab.Builder title(Component title) {
            return this;
        }

        public CreativeModeTab.Builder icon(Supplier<ItemStack> icon) {
            return this;
        }

        public CreativeModeTab.Builder displayItems(CreativeModeTab.DisplayItemsGenerator generator) {
            tab.displayItemsGenerator = generator;
            return this;
        }

        public CreativeModeTab build() { return tab; }
    }

    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions, HolderLookup.Provider holders) {
    }

    public interface Output {
        void accept(ItemStack stack, CreativeModeTab.TabVisibility tabVisibility);

        default void accept(ItemLike item) {
            accept(new ItemStack(item), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS,
        PARENT_TAB_ONLY,
        SEARCH_TAB_ONLY
    }
}
