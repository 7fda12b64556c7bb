package com.callenia.fishlib.util.oneOf

import com.callenia.fishlib.util.extension.ifTrue
import com.callenia.fishlib.util.extension.unit

sealed interface OneOf<I : OneOf<I>> {
    fun unwrap(): Any?
    fun isEmpty() = unwrap() == null

    // Runs the action when no value is held, then returns this instance
    fun ifEmpty(action: () -> Unit): I = isEmpty().ifTrue { action() }.unit(this as I)
}
