/*
 * Builds one creative inventory tab, "dozed:dozed_tab", with the star core as its icon. It lists
 * the mod's cores, materials and the altar block. The builder lambda runs only when the registry
 * event fires after register(eventBus). The icon and display lambdas run later, when the tab is
 * shown, so the item suppliers they call are resolved by then.
 */
package net.elvador.dozed.util;

import java.util.function.Supplier;

import net.elvador.dozed.block.DozedBlocks;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "dozed");

    public static final Supplier<CreativeModeTab> DOZED_TAB = CREATIVE_MODE_TAB.register("dozed_tab",
            () -> CreativeModeTab.builder()

                    .icon(() -> new ItemStack(DozedItems.STAR_CORE.get()))
                    .title(Component.translatable("creativetab.dozedmod.dozed"))

                    .displayItems((parameters, output) -> {

                        // Each accept call adds one entry, and the call order is the order the
                        // entries appear in the tab.
                        output.accept(DozedItems.CRYSTAL_ALLOY);
                        output.accept(DozedItems.STAR_CORE);
                        output.accept(DozedItems.VOID_CORE);
                        output.accept(DozedItems.QUASAR_CORE);
                        output.accept(DozedItems.ENDER_LIGHT);

                        // The altar block is added last, after all the items.
                        output.accept(DozedBlocks.ALTAR_BLOCK);

                    })

                    .build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }


}
