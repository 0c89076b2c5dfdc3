// Stand-in for NeoForge: a config layout (paths, defaults, comments, ranges) and its live values.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;
import net.neoforged.fml.config.IConfigSpec;
import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec implements IConfigSpec {
    private final Builder builder;
    private CommentedConfig live = CommentedConfig.inMemory();

    private ModConfigSpec(Builder builder) {
        this.builder = builder;
        builder.values.forEach(v -> v.spec = this);
        // Correcting an empty in-memory config here lets get() return the defaults before any
        // config is loaded, where NeoForge's get() throws until one is loaded.
        correct(live);
    }

    @Override
    public boolean isEmpty() { return builder.values.isEmpty(); }

    @Override
    public boolean correct(CommentedConfig config) {
        boolean changed = false;
        // Keys that no value defines are left in the config in this stub, unlike NeoForge's
        // correction, which removes them.
        for (ConfigValue<?> v : builder.values) {
            Object raw = config.get(v.path), fixed = v.correct(raw);
            if (fixed != raw) {
                config.set(v.path, fixed);
                changed = true;
            }
            if (v.comment != null) config.setComment(v.path, v.comment);
        }
        builder.levelComments.forEach(config::setComment);
        return changed;
    }

    @Override
    public void acceptConfig(CommentedConfig config) {
        correct(config);
        live = config;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> levelComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... comment) {
            this.comment = String.join("\n", comment);
            return this;
        }

        public Builder push(String name) {
            path.addAll(List.of(name.split("\\.")));
            if (comment != null) levelComments.put(List.copyOf(path), comment);
            comment = null;
            return this;
        }

        public Builder pop() {
            path.removeLast();
            return this;
        }

        public <T> ConfigValue<T> define(String path, T defaultValue) {
            return new ConfigValue<>(this, path, defaultValue, null, null);
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(this, path, defaultValue);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(this, path, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(this, path, defaultValue, min, max);
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, build());
        }

        public ModConfigSpec build() { return new ModConfigSpec(this); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        final List<String> path;
        final String comment;
        private final T defaultValue;
        ModConfigSpec spec;

        ConfigValue(Builder b, String name, T defaultValue, Object min, Object max) {
            List<String> full = new ArrayList<>(b.path);
            full.addAll(List.of(name.split("\\.")));
            path = List.copyOf(full);
            this.defaultValue = defaultValue;
            String range = min == null ? null : "Range: " + min + " ~ " + max;
            comment = range == null ? b.comment : b.comment == null ? range : b.comment + "\n" + range;
            b.comment = null;
            b.values.add(this);
        }

        public T getDefault() { return defaultValue; }

        @Override
        @SuppressWarnings("unchecked")
        public T get() { return (T) spec.live.get(path); }

        /**
         * The value is clamped or replaced before it is stored in this stub; NeoForge's set stores
         * it as given.
         */
        public void set(T value) { spec.live.set(path, correct(value)); }

        Object correct(Object raw) {
            return defaultValue.getClass().isInstance(raw) ? raw : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> implements BooleanSupplier {
        BooleanValue(Builder b, String path, boolean defaultValue) { super(b, path, defaultValue, null, null); }

        @Override
        public boolean getAsBoolean() { return get(); }
    }

    public static class IntValue extends ConfigValue<Integer> implements IntSupplier {
        private final int min, max;

        IntValue(Builder b, String path, int defaultValue, int min, int max) {
            super(b, path, defaultValue, min, max);
            this.min = min;
            this.max = max;
        }

        @Override
        public int getAsInt() { return get(); }

        @Override
        Object correct(Object raw) {
            if (!(raw instanceof Integer || raw instanceof Long)) return getDefault();
            Integer c = (int) Math.clamp(((Number) raw).longValue(), min, max);
            return raw.equals(c) ? raw : c;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> implements DoubleSupplier {
        private final double min, max;

        DoubleValue(Builder b, String path, double defaultValue, double min, double max) {
            super(b, path, defaultValue, min, max);
            this.min = min;
            this.max = max;
        }

        @Override
        public double getAsDouble() { return get(); }

        @Override
        Object correct(Object raw) {
            if (!(raw instanceof Number n) || Double.isNaN(n.doubleValue())) return getDefault();
            Double c = Math.clamp(n.doubleValue(), min, max);
            return raw.equals(c) ? raw : c;
        }
    }
}
