/*
 * Adapts a TooltipAppender into a Jade block component provider that reports id as its uid and
 * forwards each tooltip request.
 */
package com.callenia.fishlib.integration.jade

import net.minecraft.resources.ResourceLocation

import snownee.jade.api.BlockAccessor
import snownee.jade.api.IBlockComponentProvider
import snownee.jade.api.ITooltip
import snownee.jade.api.config.IPluginConfig

interface IObjectedAppenderBlock : IBlockComponentProvider {
    val appender: TooltipAppender
    val name: String
    val id: ResourceLocation

    override fun getUid(): ResourceLocation = id

    override fun appendTooltip(tooltip: ITooltip, accessor: BlockAccessor, config: IPluginConfig) {
        // The lowercased name matches the keys getProviders builds from enum constant names.
        appender.add(name.lowercase(), accessor, tooltip, config)
    }
}
