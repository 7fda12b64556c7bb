// Stand-in for DataFixerUpper's DataResult: a value, or an error message with or without a partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final Optional<R> value;
    private final Supplier<String> message;

    private DataResult(Optional<R> value, Supplier<String> message) { this.value = value; this.message = message; }
    public static <R> DataResult<R> success(R result) { return new DataResult<>(Optional.of(result), null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(Optional.empty(), message); }
    public static <R> DataResult<R> error(Supplier<String> message, R partialResult) { return new DataResult<>(Optional.of(partialResult), message); }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> function) { return new DataResult<>(value.map(function), message); }
    public Optional<R> result() { return isSuccess() ? value : Optional.empty(); }
    public Optional<Error<R>> error() { return isSuccess() ? Optional.empty() : Optional.of(new Error<>(message, value)); }
    public boolean isSuccess() { return message == null; }
    public boolean hasResultOrPartial() { return value.isPresent(); }

    /**
     * This Error holds no lifecycle, unlike DataFixerUpper's Error record, which carries one.
     */
    public record Error<R>(Supplier<String> messageSupplier, Optional<R> partialValue) {
        public String message() { return messageSupplier.get(); }
    }
}
