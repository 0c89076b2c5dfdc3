/*
 * Holds the deferred register for loot condition types under the dozed namespace and adds the
 * wither config condition to it. register must be given the mod event bus, or the entries are
 * never created.
 */
package net.elvador.dozed.loot_table;

import java.util.function.Supplier;

import net.elvador.dozed.loot_table.conditions.HasWitherConfigCondition;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class DozedLootTableConditions {
    public static final DeferredRegister<LootItemConditionType> LOOT_CONDITION_TYPES = DeferredRegister
			.create(Registries.LOOT_CONDITION_TYPE, "dozed");

    /**
     * Loot tables refer to this type as dozed:has_wither_config and decode it through
     * HasWitherConfigCondition.CODEC.
     */
    public static final Supplier<LootItemConditionType> HAS_WITHER_CONFIG = LOOT_CONDITION_TYPES.register("has_wither_config", () -> new LootItemConditionType(HasWitherConfigCondition.CODEC));

    public static void register(IEventBus eventBus) {
        LOOT_CONDITION_TYPES.register(eventBus);
    }
}
