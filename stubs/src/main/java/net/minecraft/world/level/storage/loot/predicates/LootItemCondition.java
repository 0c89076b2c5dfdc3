// Stand-in for the game: a loot condition.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Predicate;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootContextUser;

public interface LootItemCondition extends LootContextUser, Predicate<LootContext> {
    // A condition from loot JSON: its "condition" names the registered type, whose codec reads the rest.
    Codec<LootItemCondition> DIRECT_CODEC = json -> {
        LootItemConditionType type = BuiltInRegistries.LOOT_CONDITION_TYPE.get(ResourceLocation.parse(json.getAsJsonObject().get("condition").getAsString()));
        if (type == null) return DataResult.error(() -> "Unknown loot condition " + json);
        return type.codec().decodeFrom(json.getAsJsonObject()).map(condition -> condition);
    };

    LootItemConditionType getType();
}
