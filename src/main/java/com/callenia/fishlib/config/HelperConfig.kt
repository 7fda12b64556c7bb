/*
 * Keeps config values in a map keyed by lowercased name and hands out property delegates that look
 * them up there. Values enter the map through bind, and each delegate looks only once, on first
 * read, so binding must come before that read. init takes the type and file name from the
 * DelegateSpec behind the spec property and registers the spec.
 */
package com.callenia.fishlib.config

import com.callenia.fishlib.util.extension.appendEnd
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import kotlin.reflect.jvm.isAccessible
import net.neoforged.fml.ModContainer
import net.neoforged.neoforge.common.ModConfigSpec
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue

class HelperConfig(private val spec: KProperty0<out ModConfigSpec>) {

	internal val configs = HashMap<String, ConfigValue<*>>()

	operator fun <T : Any> provideDelegate(thisRef: Any?, property: KProperty<*>): DelegateConfig<T> {
		return DelegateConfig { configs[property.name.lowercase()] as? ConfigValue<T> }
	}

	fun init(containerMod: ModContainer, path: String = containerMod.modId) {
		spec.isAccessible = true

		val delegate = spec.getDelegate() as? DelegateSpec ?: throw IllegalArgumentException("Use HelperConfigKt#spec to declare a delegated spec")

		containerMod.registerConfig(
			delegate.type, delegate.spec,
			path.appendEnd("/", false) + delegate.name + ".toml"
		)
	}

	companion object {

		/**
		 * Returns the config value behind a DelegateConfig property, or null for any other
		 * delegate.
		 */
		val <T> KProperty0<T>.configValue: ConfigValue<T>? get() = (apply { isAccessible = true }.getDelegate() as? DelegateConfig<*>)?.config as ConfigValue<T>?

		// Registered under the property name, or the last path segment of the config value
		fun <T> ConfigValue<T>.bind(helper: HelperConfig, property: KProperty<T>? = null) {
			helper.configs[(property?.name ?: this.path.last()).lowercase()] = this
		}
	}
}
