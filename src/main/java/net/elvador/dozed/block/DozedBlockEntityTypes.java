/*
 * Holds the deferred register for block entity types, with one entry tying AltarBlockEntity to the
 * altar block; register attaches it to the mod bus from the mod constructor.
 */
package net.elvador.dozed.block;

import java.util.function.Supplier;

import net.elvador.dozed.Dozed;
import net.elvador.dozed.block.entities.AltarBlockEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, Dozed.MODID);

    /**
     * The builder runs only when the registry fires, after blocks exist, so ALTAR_BLOCK.get()
     * resolves; null passes no data-fixer type.
     */
    public static final Supplier<BlockEntityType<AltarBlockEntity>> ALTAR_BLOCK_ENTITY =
            BLOCK_ENTITY_TYPES.register("altar_block", () -> BlockEntityType.Builder.of(
                            AltarBlockEntity::new, DozedBlocks.ALTAR_BLOCK.get()).build(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITY_TYPES.register(eventBus);
    }
    /**
     * Example: "altar_block" becomes "dozed:altar_block".
     */
    private static String dataFixer(String blockName) {
        return Dozed.MODID + ":" + blockName;
    }
}
