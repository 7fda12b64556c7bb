/*
 * spec builds a config spec and names it after the config type's extension when no name is given;
 * section nests builder calls under one pushed path segment.
 */
package com.callenia.fishlib.config

import net.neoforged.fml.config.ModConfig
import net.neoforged.neoforge.common.ModConfigSpec.Builder

inline fun spec(type: ModConfig.Type, name: String = "", builder: Builder.() -> Unit): DelegateSpec {

	val spec = Builder().also(builder).build()
	return DelegateSpec(name.ifEmpty { type.extension() }, type, spec)
}

inline fun Builder.section(section: String, modifier: Builder.() -> Unit): Builder {
	push(section)
	modifier()
	pop()
	return this
}
