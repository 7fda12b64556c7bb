package com.callenia.fishlib.util.extension

/** Appends [end]; unless [repeat], not when this already ends with it. */
fun String.appendEnd(end: String, repeat: Boolean): String = if (!repeat && endsWith(end)) this else this + end

/** Discards the receiver (inside a class, `this` when called bare) and gives [value]. */
fun <T> Any?.unit(value: T): T = value

/** Runs [action] when this is true, then gives this back. */
inline fun Boolean.ifTrue(action: () -> Unit): Boolean {
    // The action runs before the return; the result is always this, true or false.
    if (this) action()
    return this
}
