// Stand-in for the game: the vanilla creative tabs the mod adds to (their vanilla items are not listed).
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

    public static CreativeModeTab bootstrap(Registry<CreativeModeTab> registry) {
        // The game registers every vanilla tab here; this registers only three and returns the
        // ingredients tab.
        register(registry, FUNCTIONAL_BLOCKS, "functional");
        register(registry, TOOLS_AND_UTILITIES, "tools");
        return register(registry, INGREDIENTS, "ingredients");
    }

    private static CreativeModeTab register(Registry<CreativeModeTab> registry, ResourceKey<CreativeModeTab> key, String title) {
        return Registry.register(registry, key, CreativeModeTab.builder().title(Component.translatable("itemGroup." + title)).build());
    }
}
