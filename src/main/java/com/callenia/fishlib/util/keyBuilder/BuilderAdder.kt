/*
 * Sends chat components to the target callback held by this builder. Key segments are added on a
 * snapshot, so each call returns the builder as it stood before that segment.
 */
package com.callenia.fishlib.util.keyBuilder

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

abstract class BuilderAdder<TBuilder : BuilderAdder<TBuilder>> : BuilderSnapshotable<TBuilder, (Component) -> Any> {
    constructor(original: BuilderGeneric<TBuilder>?, target: (Component) -> Any, snapshot : Boolean):
        super(original, target, snapshot)

    override fun snapshot(): TBuilder =
        cloneBuilder().also { it.snapshot = cast() }

    /**
     * The customizer reshapes the built component before the target gets it. Restore then returns
     * the builder that took the snapshot, so repeated calls all start from the same prefix.
     */
    @JvmOverloads fun buildInto(keyBranch: String = "", customizer: ((MutableComponent) -> MutableComponent) = { it }): TBuilder {
        val sub = snapshot().addStr(keyBranch)
        target(sub.build().let(customizer))
        return sub.restore()
    }

    fun append(text: Component): TBuilder {
        target(text)
        return cast()
    }

    fun newLine() : TBuilder {
        return append(Component.literal("\n"))
    }

    fun section(section: String, block: (TBuilder) -> Unit): TBuilder {
        val sub = snapshot().addStr(section)
        block(sub)
        return sub.restore()
    }
}
