/*
 * Loot condition whose outcome is the server config switch witherDropsStarCore. test reads that
 * flag on every call and uses neither the loot context nor the record's witherConfig value, which
 * only passes through the codec. getType links the record back to its registered type.
 */
package net.elvador.dozed.loot_table.conditions;

import com.google.common.collect.ImmutableSet;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.elvador.dozed.config.DozedConfig;
import net.elvador.dozed.loot_table.DozedLootTableConditions;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public record HasWitherConfigCondition(boolean witherConfig) implements LootItemCondition {

	@Override
	public LootItemConditionType getType() {
		return DozedLootTableConditions.HAS_WITHER_CONFIG.get();
	}

	/**
	 * Expects a required boolean field named witherConfig in the condition's JSON, so decoding
	 * fails when it is absent.
	 */
	public static final MapCodec<HasWitherConfigCondition> CODEC = RecordCodecBuilder.mapCodec((inst) -> {
		return inst.group(Codec.BOOL.fieldOf("witherConfig").forGetter(HasWitherConfigCondition::witherConfig))
				.apply(inst, HasWitherConfigCondition::new);
	});

	@Override
	public boolean test(LootContext context) {
		return DozedConfig.SERVER.witherDropsStarCore.getAsBoolean();
	}

	/**
	 * Declares the attacking entity as a parameter this condition uses, so loot table validation
	 * checks that the parameter is available.
	 */
	@Override
	public Set<LootContextParam<?>> getReferencedContextParams() {
		return ImmutableSet.of(LootContextParams.ATTACKING_ENTITY);
	}
}
