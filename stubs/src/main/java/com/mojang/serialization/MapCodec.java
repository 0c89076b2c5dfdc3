// Stand-in for the game: a codec for some fields of a JSON object; codec() turns it into a whole-object codec.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decodeFrom(JsonObject json);

    static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder) {
        return new MapCodec<>() {
            public DataResult<A> decodeFrom(JsonObject json) { return decoder.apply(json); }
        };
    }

    public static <A> MapCodec<A> unit(A value) {
        return of(json -> DataResult.success(value));
    }

    public Codec<A> codec() {
        return json -> json.isJsonObject() ? decodeFrom(json.getAsJsonObject()) : DataResult.error(() -> "Not a map: " + json);
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /**
     * from is ignored here; DataFixerUpper's MapCodec.xmap uses it when encoding.
     */
    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(json -> decodeFrom(json).map(to));
    }
}
