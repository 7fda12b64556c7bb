package com.callenia.fishlib.util.keyBuilder

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

abstract class BuilderBiAdder<TBuilder : BuilderBiAdder<TBuilder, TKey>, TKey> : BuilderSnapshotable<TBuilder, (TKey, Component) -> Any> {
    constructor(original: BuilderGeneric<TBuilder>?, target: (TKey, Component) -> Any, snapshot : Boolean):
        super(original, target, snapshot)

    override fun snapshot(): TBuilder =
        cloneBuilder().also { it.snapshot = cast() }

    /**
     * With plain set, the first argument to addStr is false.
     */
    fun buildInto(keyBranch: TKey, customizer: (MutableComponent) -> MutableComponent = { it }, plain : Boolean = false): TBuilder {
        // Like BuilderAdder, the key segment goes on a snapshot, so this builder is returned
        // unchanged for the next entry.
        val component = snapshot().addStr(!plain, keyBranch.toString()).build().let(customizer)
        target(keyBranch, component)
        return cast()
    }
}
