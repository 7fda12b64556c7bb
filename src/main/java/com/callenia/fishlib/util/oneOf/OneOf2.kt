package com.callenia.fishlib.util.oneOf

/** Holds an A, a B, or nothing. */
class OneOf2<A, B> private constructor(private val value: Any?, private val index: Int) : OneOf<OneOf2<A, B>> {
    override fun unwrap() = value

    /** The mapping of the value held, null when empty. */
    @Suppress("UNCHECKED_CAST")
    fun <R> flatMap(a: (A) -> R, b: (B) -> R): R? = when (index) {
        1 -> a(value as A)
        2 -> b(value as B)
        else -> null
    }

    companion object {
        fun <A, B> empty() = OneOf2<A, B>(null, 0)
        fun <A, B> a(value: A) = OneOf2<A, B>(value, 1)
        fun <A, B> b(value: B) = OneOf2<A, B>(value, 2)
    }
}
