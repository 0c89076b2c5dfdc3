/*
 * Registers the mod's blocks through a deferred register and pairs each with a block item of the
 * same name. register must put BLOCKS on the mod event bus before the registry events fire, or
 * none of the blocks exist.
 */
package net.elvador.dozed.block;

import java.util.function.Supplier;

import net.elvador.dozed.Dozed;
import net.elvador.dozed.block.custom.AltarBlock;
import net.elvador.dozed.item.DozedItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(Dozed.MODID);

    /**
     * Hardness and explosion resistance of 3.5, drops only when mined with the right tool, and no
     * occlusion, so faces next to it are still drawn.
     */
    public static final DeferredBlock<Block> ALTAR_BLOCK = registerBlock("altar_block",
            () -> new AltarBlock(BlockBehaviour.Properties.of().strength(3.5F).requiresCorrectToolForDrops().noOcclusion()));

    /**
     * Every block gets a block item of the same name in DozedItems.ITEMS.
     */
    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Supplier<T> block) {
        DeferredBlock<T> toReturn = BLOCKS.register(name, block);
        // The item supplier runs later, when items register, so toReturn.get() is only called
        // after the block itself exists.
        DozedItems.ITEMS.register(name, () -> new BlockItem(toReturn.get(), new Item.Properties()));
        return toReturn;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
