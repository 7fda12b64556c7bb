package com.callenia.fishlib.util.keyBuilder

import net.minecraft.network.chat.Component
import net.minecraft.network.chat.MutableComponent

/**
 * The key state of a builder: the segments copied from the original builder, joined with dots.
 */
abstract class BuilderGeneric<TBuilder : BuilderGeneric<TBuilder>>(original: BuilderGeneric<TBuilder>?) {
    /**
     * A copy, so segments added later to either builder leave the other unchanged.
     */
    private val keys: MutableList<String> = original?.keys.orEmpty().toMutableList()

    @Suppress("UNCHECKED_CAST")
    protected fun cast(): TBuilder = this as TBuilder

    /** Adds the segment to the key; an empty segment adds nothing. */
    fun addStr(segment: String): TBuilder = addStr(true, segment)

    /** Adds the segment only when [condition] holds. */
    fun addStr(condition: Boolean, segment: String): TBuilder {
        // Skipping "" avoids a double dot: "tooltip", "", "examplemod" builds tooltip.examplemod.
        if (condition && segment.isNotEmpty()) keys += segment
        return cast()
    }

    fun buildRaw(): String = keys.joinToString(".")

    fun build(): MutableComponent = Component.translatable(buildRaw())
}
