/*
 * Lets an enum's constants each supply a function that fills a CompoundTag for a Jade accessor.
 */
package com.callenia.fishlib.integration.jade

import net.minecraft.nbt.CompoundTag

import snownee.jade.api.Accessor

interface IObjectedProvider<TAccessor: Accessor<*>> {

    val provider: (CompoundTag, TAccessor) -> Unit

    companion object {
        /**
         * Pairs each constant's lowercased name with its function, in declaration order.
         */
        fun <TEntry, TAccessor : Accessor<*>> getProviders(clazzProvider: Class<TEntry>) where
                TEntry: Enum<TEntry>,
                TEntry: IObjectedProvider<TAccessor>
        = clazzProvider.enumConstants.map { it.name.lowercase() to it.provider }
    }
}
