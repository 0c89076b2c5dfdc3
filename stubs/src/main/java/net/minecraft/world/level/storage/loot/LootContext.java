// Stand-in for the game: the parameters a loot roll is evaluated with.
package net.minecraft.world.level.storage.loot;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final Map<LootContextParam<?>, Object> params;

    LootContext(Map<LootContextParam<?>, Object> params) {
        this.params = Map.copyOf(params);
    }

    public boolean hasParam(LootContextParam<?> param) {
        return params.containsKey(param);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return (T) params.get(param);
    }
}
