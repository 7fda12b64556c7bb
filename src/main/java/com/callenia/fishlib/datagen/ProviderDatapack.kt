/*
 * Base for objects that bootstrap datapack registry entries: invoking one adds its registry to a
 * RegistrySetBuilder with bootstrap as the callback.
 */
package com.callenia.fishlib.datagen

import com.callenia.fishlib.util.extension.unit
import net.minecraft.core.Registry
import net.minecraft.core.RegistrySetBuilder
import net.minecraft.data.worldgen.BootstrapContext
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation

abstract class ProviderDatapack<T>(private val modID: String, internal val keyRegistry: ResourceKey<out Registry<T>>) {
	
	/**
	 * With modID "fish", key("cod") names fish:cod in keyRegistry.
	 */
	protected fun key(key: String): ResourceKey<T> = ResourceKey.create(this.keyRegistry, ResourceLocation.fromNamespaceAndPath(modID, key))
	
	operator fun invoke(builder: RegistrySetBuilder) {
		unit(builder.add(keyRegistry) { it.bootstrap() })
	}
	
	abstract fun BootstrapContext<T>.bootstrap()
}
