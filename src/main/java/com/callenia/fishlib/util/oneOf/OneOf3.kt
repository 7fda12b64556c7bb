package com.callenia.fishlib.util.oneOf

/** Holds an A, a B, a C, or nothing. */
class OneOf3<A, B, C> private constructor(private val value: Any?, private val index: Int) : OneOf<OneOf3<A, B, C>> {
    override fun unwrap() = value

    /** The mapping of the value held, null when empty. */
    @Suppress("UNCHECKED_CAST")
    fun <R> flatMap(a: (A) -> R, b: (B) -> R, c: (C) -> R): R? = when (index) {
        1 -> a(value as A)
        2 -> b(value as B)
        3 -> c(value as C)
        else -> null
    }

    companion object {
        fun <A, B, C> empty() = OneOf3<A, B, C>(null, 0)
        fun <A, B, C> a(value: A) = OneOf3<A, B, C>(value, 1)
        fun <A, B, C> b(value: B) = OneOf3<A, B, C>(value, 2)
        fun <A, B, C> c(value: C) = OneOf3<A, B, C>(value, 3)
    }
}
