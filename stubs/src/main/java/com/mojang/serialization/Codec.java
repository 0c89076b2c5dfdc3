// Stand-in for the game: reads values from JSON (gson), with the combinators used; nothing encodes, so it only decodes.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() ? p.getAsBoolean() : null);
    /**
     * Rejects a fractional number such as 1.5; DataFixerUpper's INT reads any number and truncates
     * it to 1.
     */
    Codec<Integer> INT = primitive("int", p -> p.isNumber() && p.getAsDouble() == p.getAsInt() ? p.getAsInt() : null);
    Codec<String> STRING = primitive("string", p -> p.isString() ? p.getAsString() : null);

    DataResult<A> decodeJson(JsonElement json);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decodeJson(ops.toJson(input));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(obj -> obj.has(name) ? decodeJson(obj.get(name)) : DataResult.error(() -> "No key " + name + " in " + obj));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.of(obj -> obj.has(name) ? decodeJson(obj.get(name)) : DataResult.success(defaultValue));
    }

    default Codec<List<A>> listOf() {
        return json -> {
            if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
            List<A> list = new ArrayList<>();
            for (JsonElement element : json.getAsJsonArray()) {
                DataResult<A> item = decodeJson(element);
                if (item instanceof DataResult.Error<A> e) return DataResult.error(e.messageSupplier());
                list.add(item.getOrThrow());
            }
            return DataResult.success(list);
        };
    }

    /**
     * The from function is ignored here since nothing encodes; in DataFixerUpper it maps values
     * back for encoding.
     */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        return json -> decodeJson(json).flatMap(a -> to.apply(a).map(s -> (S) s));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return json -> decodeJson(json).map(to);
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, null);
    }

    private static <A> Codec<A> primitive(String name, Function<JsonPrimitive, A> read) {
        return json -> {
            A value = json.isJsonPrimitive() ? read.apply(json.getAsJsonPrimitive()) : null;
            return value != null ? DataResult.success(value) : DataResult.error(() -> "Not a " + name + ": " + json);
        };
    }
}
