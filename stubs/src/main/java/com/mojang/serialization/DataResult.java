// Stand-in for the game: DataFixerUpper's result of a decode or encode, a value or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> permits DataResult.Success, DataResult.Error {
    static <R> DataResult<R> success(R result) {
        return new Success<>(result);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message);
    }

    Optional<R> result();

    Optional<Error<R>> error();

    <T> DataResult<T> map(Function<? super R, ? extends T> function);

    <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function);

    default boolean isSuccess() { return this instanceof Success; }

    default boolean isError() { return this instanceof Error; }

    default R getOrThrow() {
        return getOrThrow(IllegalStateException::new);
    }

    default <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (this instanceof Error<R> e) throw exceptionSupplier.apply(e.message());
        return ((Success<R>) this).value();
    }

    record Success<R>(R value) implements DataResult<R> {
        public Optional<R> result() { return Optional.of(value); }

        public Optional<Error<R>> error() { return Optional.empty(); }

        public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return new Success<>(function.apply(value)); }

        public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) { return function.apply(value); }
    }

    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() { return messageSupplier.get(); }

        public Optional<R> result() { return Optional.empty(); }

        public Optional<Error<R>> error() { return Optional.of(this); }

        public <T> DataResult<T> map(Function<? super R, ? extends T> function) { return new Error<>(messageSupplier); }

        public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) { return new Error<>(messageSupplier); }

        @Override
        public String toString() { return "DataResult.Error['" + message() + "']"; }
    }
}
