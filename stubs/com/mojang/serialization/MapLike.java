// Stand-in for DataFixerUpper's MapLike: a map read through its ops.
package com.mojang.serialization;

public interface MapLike<T> { T get(String key); }
