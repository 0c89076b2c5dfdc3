// Stand-in for the game: the game rules (those the mod reads).
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class GameRules {
    public static final Key<BooleanValue> RULE_KEEPINVENTORY = new Key<>();

    private final Map<Key<?>, Value<?>> rules = new HashMap<>(Map.of(RULE_KEEPINVENTORY, new BooleanValue(false)));

    @SuppressWarnings("unchecked")
    public <T extends Value<T>> T getRule(Key<T> key) { return (T) rules.get(key); }
    public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).get(); }

    public static final class Key<T extends Value<T>> { }

    public abstract static class Value<T extends Value<T>> { }

    public static class BooleanValue extends Value<BooleanValue> {
        private boolean value;

        BooleanValue(boolean value) { this.value = value; }
        public boolean get() { return value; }
        /**
         * The server is ignored here; the game also runs the rule's change callback.
         */
        public void set(boolean value, MinecraftServer server) { this.value = value; }
    }
}
