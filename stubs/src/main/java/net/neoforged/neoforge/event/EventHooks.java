// Stand-in for NeoForge: the game's calls into NeoForge events (only those the stand-in game makes).
package net.neoforged.neoforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.fml.ModLoader;

public class EventHooks {
    public static void onCreativeModeTabBuildContents(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey,
            CreativeModeTab.DisplayItemsGenerator originalGenerator, CreativeModeTab.ItemDisplayParameters params,
            CreativeModeTab.Output output) {
        originalGenerator.accept(params, output);
        ModLoader.postEvent(new BuildCreativeModeTabContentsEvent(tab, tabKey, params, output));
    }
}
