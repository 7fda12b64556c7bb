// Stand-in for DataFixerUpper's JavaOps: values as plain Java objects, maps as java.util.Map.
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;

public class JavaOps implements DynamicOps<Object> {
    public static final JavaOps INSTANCE = new JavaOps();

    public Object createInt(int value) { return value; }
    public Object createString(String value) { return value; }

    public DataResult<Number> getNumberValue(Object input) {
        return input instanceof Number number ? DataResult.success(number) : DataResult.error(() -> "Not a number: " + input);
    }

    public DataResult<String> getStringValue(Object input) {
        return input instanceof String string ? DataResult.success(string) : DataResult.error(() -> "Not a string: " + input);
    }

    public RecordBuilder<Object> mapBuilder() {
        Map<Object, Object> fields = new LinkedHashMap<>();
        return new RecordBuilder<>() {
            private DataResult<Object> error;

            // Here build reports only the last failed value's error; DataFixerUpper's map builder
            // joins the messages of all failed values.
            public RecordBuilder<Object> add(String key, DataResult<Object> value) {
                value.result().ifPresentOrElse(it -> fields.put(key, it), () -> error = value);
                return this;
            }

            public DataResult<Object> build(Object prefix) {
                Map<Object, Object> built = new LinkedHashMap<>((Map<?, ?>) prefix);
                built.putAll(fields);
                return error != null ? error : DataResult.success(built);
            }
        };
    }
}
