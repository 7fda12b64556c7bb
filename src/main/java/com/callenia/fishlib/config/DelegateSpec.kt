/*
 * Holds a built config spec with its file name and config type, and returns the spec as a
 * read-only delegated property.
 */
package com.callenia.fishlib.config

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import net.neoforged.fml.config.ModConfig
import net.neoforged.neoforge.common.ModConfigSpec

class DelegateSpec (val name: String, val type: ModConfig.Type, val spec: ModConfigSpec) : ReadOnlyProperty<Any?, ModConfigSpec> {
	override fun getValue(thisRef: Any?, property: KProperty<*>): ModConfigSpec {
		return spec
	}
}
