package com.callenia.fishlib.integration.jade

import net.minecraft.nbt.CompoundTag

import snownee.jade.api.BlockAccessor
import snownee.jade.api.ITooltip
import snownee.jade.api.config.IPluginConfig

/** Append the tooltip for jade plugin.*/
interface TooltipAppender {

    /** Add a tooltip component for a object. Usually it will pull provide data on server.
     * @param name The name of the object
     * @param accessor Auto accessor
     * @param tooltip Auto tooltip
     * @param config Auto config plugin
     * @exception IllegalArgumentException If the name has no provide data.*/
    fun add(name: String, accessor: BlockAccessor, tooltip: ITooltip, config: IPluginConfig) {
        // The check uses the same lowercased key the server side writes. A missing or non-compound
        // entry fails here with the block name, rather than letting getCompound return an empty
        // tag.
        require(accessor.serverData[name.lowercase()] is CompoundTag) {
            "Unknown provider object $name in ${accessor.block.name.string}"
        }
        // This is reached only after the check above, so the compound holds the provider's data.
        val context = accessor.serverData.getCompound(name.lowercase())
        add(accessor, tooltip, config, context)
    }

    /** Add a tooltip component for a context / data from server.
     * @param accessor Auto accessor
     * @param tooltip Auto tooltip
     * @param config Auto config plugin
     * @param data The data from server*/
    fun add(accessor: BlockAccessor, tooltip: ITooltip, config: IPluginConfig, data: CompoundTag)

}
