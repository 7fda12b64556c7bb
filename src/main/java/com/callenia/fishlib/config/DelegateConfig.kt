/*
 * Property delegate that reads and writes a NeoForge config value found through a supplied lookup,
 * and raises an error when that lookup gives null.
 */
package com.callenia.fishlib.config

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import net.neoforged.neoforge.common.ModConfigSpec

class DelegateConfig<T : Any>(value: () -> ModConfigSpec.ConfigValue<T>?) : ReadWriteProperty<Any?, T> {

	/**
	 * The lookup runs once, on first access, and its result is kept, null included.
	 */
	val config by lazy(value)

	override fun getValue(thisRef: Any?, property: KProperty<*>): T {
		return config?.get() ?: error("Config ${property.name} is unbound")
	}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		config?.set(value) ?: error("Config ${property.name} is unbound")
	}
}
