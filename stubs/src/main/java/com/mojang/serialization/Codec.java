// Stand-in for the game: a two-way conversion between values and JSON (gson), with the combinators used.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public interface Codec<A> {
    Codec<Boolean> BOOL = primitive("boolean", p -> p.isBoolean() ? p.getAsBoolean() : null, JsonPrimitive::new);
    Codec<Integer> INT = primitive("int", p -> p.isNumber() && p.getAsDouble() == p.getAsInt() ? p.getAsInt() : null, JsonPrimitive::new);
    Codec<String> STRING = primitive("string", p -> p.isString() ? p.getAsString() : null, JsonPrimitive::new);

    DataResult<A> decodeJson(JsonElement json);

    DataResult<JsonElement> encodeJson(A value);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decodeJson(ops.toJson(input));
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encodeJson(input).map(ops::fromJson);
    }

    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return MapCodec.of(obj -> obj.has(name) ? self.decodeJson(obj.get(name)) : DataResult.error(() -> "No key " + name + " in " + obj),
                (value, obj) -> self.encodeJson(value).map(json -> { obj.add(name, json); return obj; }));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return MapCodec.of(obj -> obj.has(name) ? self.decodeJson(obj.get(name)) : DataResult.success(defaultValue),
                (value, obj) -> value.equals(defaultValue) ? DataResult.success(obj)
                        : self.encodeJson(value).map(json -> { obj.add(name, json); return obj; }));
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            public DataResult<List<A>> decodeJson(JsonElement json) {
                if (!json.isJsonArray()) return DataResult.error(() -> "Not a list: " + json);
                List<A> list = new ArrayList<>();
                for (JsonElement element : json.getAsJsonArray()) {
                    DataResult<A> item = self.decodeJson(element);
                    if (item instanceof DataResult.Error<A> e) return DataResult.error(e.messageSupplier());
                    list.add(item.getOrThrow());
                }
                return DataResult.success(list);
            }

            public DataResult<JsonElement> encodeJson(List<A> value) {
                JsonArray array = new JsonArray();
                for (A item : value) {
                    DataResult<JsonElement> json = self.encodeJson(item);
                    if (json instanceof DataResult.Error<JsonElement> e) return e;
                    array.add(json.getOrThrow());
                }
                return DataResult.success(array);
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public DataResult<S> decodeJson(JsonElement json) {
                return self.decodeJson(json).flatMap(a -> to.apply(a).map(s -> (S) s));
            }

            public DataResult<JsonElement> encodeJson(S value) {
                return from.apply(value).map(a -> (A) a).flatMap(self::encodeJson);
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    private static <A> Codec<A> primitive(String name, Function<JsonPrimitive, A> read, Function<A, JsonPrimitive> write) {
        return new Codec<>() {
            public DataResult<A> decodeJson(JsonElement json) {
                A value = json.isJsonPrimitive() ? read.apply(json.getAsJsonPrimitive()) : null;
                return value != null ? DataResult.success(value) : DataResult.error(() -> "Not a " + name + ": " + json);
            }

            public DataResult<JsonElement> encodeJson(A value) {
                return DataResult.success(write.apply(value));
            }
        };
    }
}
