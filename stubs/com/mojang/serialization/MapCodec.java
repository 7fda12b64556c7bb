// Stand-in for DataFixerUpper's MapCodec: reads and writes fields of a map.
package com.mojang.serialization;

public abstract class MapCodec<A> {
    public abstract <T> java.util.stream.Stream<T> keys(DynamicOps<T> ops);
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, MapLike<T> input);
    public abstract <T> RecordBuilder<T> encode(A input, DynamicOps<T> ops, RecordBuilder<T> prefix);
}
