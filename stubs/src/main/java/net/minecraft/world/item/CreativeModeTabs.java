// Stand-in for the game: the keys of the vanilla creative tabs and their registration.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> FUNCTIONAL_BLOCKS = createKey("functional_blocks");
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = createKey("tools_and_utilities");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = createKey("ingredients");

    private static ResourceKey<CreativeModeTab> createKey(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
    }

    // Registers the vanilla tabs (only those the mod adds to) with the vanilla items this game has.
    public static CreativeModeTab bootstrap(Registry<CreativeModeTab> registry) {
        Registry.register(registry, FUNCTIONAL_BLOCKS, CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.functional")).build());
        Registry.register(registry, TOOLS_AND_UTILITIES, CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.tools")).build());
        return Registry.register(registry, INGREDIENTS, CreativeModeTab.builder()
                .title(Component.translatable("itemGroup.ingredients"))
                .displayItems((parameters, output) -> {
                    output.accept(Items.NETHER_STAR);
                    output.accept(Items.BOOK);
                }).build());
    }
}
