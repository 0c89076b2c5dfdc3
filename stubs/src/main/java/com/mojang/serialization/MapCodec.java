// Stand-in for the game: a codec for some fields of a JSON object; codec() turns it into a whole-object codec.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeFrom(JsonObject json);

    public abstract DataResult<JsonObject> encodeInto(A value, JsonObject json);

    static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiFunction<A, JsonObject, DataResult<JsonObject>> encoder) {
        return new MapCodec<>() {
            public DataResult<A> decodeFrom(JsonObject json) { return decoder.apply(json); }

            public DataResult<JsonObject> encodeInto(A value, JsonObject json) { return encoder.apply(value, json); }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return of(json -> DataResult.success(value), (a, json) -> DataResult.success(json));
    }

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public DataResult<A> decodeJson(JsonElement json) {
                return json.isJsonObject() ? self.decodeFrom(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json);
            }

            public DataResult<JsonElement> encodeJson(A value) {
                return self.encodeInto(value, new JsonObject()).map(obj -> obj);
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        MapCodec<A> self = this;
        return of(json -> self.decodeFrom(json).map(to), (value, json) -> self.encodeInto(from.apply(value), json));
    }
}
