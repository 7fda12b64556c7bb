/*
 * snapshot() makes a clone that remembers its source builder. restore() returns that source, or
 * the builder itself when nothing was saved.
 */
package com.callenia.fishlib.util.keyBuilder

abstract class BuilderSnapshotable<TBuilder : BuilderSnapshotable<TBuilder, TTarget>, TTarget> : BuilderGeneric<TBuilder> {

    constructor(original: BuilderGeneric<TBuilder>?, target: TTarget, snapshot : Boolean) : super(original) {
        this.target = target
        if (snapshot) this.snapshot = cloneBuilder()
    }

    protected abstract fun cloneBuilder(): TBuilder
    protected val target: TTarget
    internal var snapshot: TBuilder? = null

    abstract fun snapshot(): TBuilder

    open fun restore() : TBuilder {
        return snapshot ?: cast()
    }

    open fun repeat(): TBuilder = restore().snapshot()
}
