// Stand-in for DataFixerUpper's DynamicOps: reads and writes values of one data format.
package com.mojang.serialization;

public interface DynamicOps<T> {
    T createInt(int value);
    T createString(String value);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    RecordBuilder<T> mapBuilder();
}
