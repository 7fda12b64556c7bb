/*
 * Builds a datapack entries provider for the event's mod: classes in its mod file annotated with
 * ProviderObject are loaded, and each that is a ProviderDatapack object adds its entries to one
 * shared registry set builder.
 */
package com.callenia.fishlib.datagen

import net.minecraft.core.RegistrySetBuilder
import net.neoforged.fml.ModList
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider
import net.neoforged.neoforge.data.event.GatherDataEvent
import org.objectweb.asm.Type

fun GatherDataEvent.datapack(): DatapackBuiltinEntriesProvider {
	val builderSet = RegistrySetBuilder()
	val modFileAnnotations = (ModList.get().getModFileById(modContainer.modId)
		?: throw NullPointerException("Mod file with id ${modContainer.modId} not found")).file.scanResult.annotations
	
	modFileAnnotations
		.asSequence()
		.filter { it.annotationType() == Type.getType(ProviderObject::class.java) }
		.mapNotNull { Class.forName(it.clazz().className).kotlin.objectInstance }
		.filterIsInstance<ProviderDatapack<*>>()
		.forEach { it(builderSet) }
	
	return DatapackBuiltinEntriesProvider(generator.packOutput, lookupProvider, builderSet, setOf(modContainer.modId))
}
