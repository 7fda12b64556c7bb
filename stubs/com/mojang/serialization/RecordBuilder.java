// Stand-in for DataFixerUpper's RecordBuilder: collects named fields into a map.
package com.mojang.serialization;

public interface RecordBuilder<T> {
    RecordBuilder<T> add(String key, DataResult<T> value);
    DataResult<T> build(T prefix);
}
