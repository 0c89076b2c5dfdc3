// Stand-in for the game: DataFixerUpper's result of a decode, a value or an error message.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) {
        return new Success<>(result);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message);
    }

    default <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return flatMap(r -> success(function.apply(r)));
    }

    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return this instanceof Success<R> s ? function.apply(s.value) : error(((Error<R>) this).messageSupplier);
    }

    default R getOrThrow() {
        if (this instanceof Error<R> e) throw new IllegalStateException(e.messageSupplier.get());
        return ((Success<R>) this).value;
    }

    record Success<R>(R value) implements DataResult<R> {
    }

    /**
     * Errors carry only a message; DataFixerUpper's errors can also carry a partial result.
     */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
    }
}
