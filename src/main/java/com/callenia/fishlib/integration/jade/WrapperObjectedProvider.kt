/*
 * Bundles named CompoundTag writers into one Jade server data provider, built by create from an
 * enum of IObjectedProvider constants.
 */
package com.callenia.fishlib.integration.jade

import net.minecraft.nbt.CompoundTag
import net.minecraft.resources.ResourceLocation

import snownee.jade.api.Accessor
import snownee.jade.api.IServerDataProvider

/**
 * The getter is renamed to uid because the default getUid would clash with the override below.
 */
data class WrapperObjectedProvider<TAccessor: Accessor<*>>(
    @get:JvmName("uid") val uid: ResourceLocation, val providers: Collection<Pair<String, (CompoundTag, TAccessor) -> Unit>>,
) : IServerDataProvider<TAccessor> {
        companion object {
            fun <TAccessor: Accessor<*>, TProvider> create(
                uid: ResourceLocation,
                clazzProvider: Class<TProvider>,
            ) where TProvider: Enum<TProvider>, TProvider: IObjectedProvider<TAccessor>
                    = WrapperObjectedProvider(uid, IObjectedProvider.getProviders(clazzProvider))
        }

    override fun getUid(): ResourceLocation = uid

    /**
     * Each writer fills its own fresh tag, stored under its name; a repeated name replaces the
     * earlier tag.
     */
    override fun appendServerData(serverData: CompoundTag, accessor: TAccessor) = providers.forEach {
        serverData.put(it.first, CompoundTag().also { data -> it.second.invoke(data, accessor) })
    }
}
