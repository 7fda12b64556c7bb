/*
 * Tests that a mod's data run bootstraps only its @ProviderObject objects that extend
 * ProviderDatapack, keeping only entries in the mod's own namespace.
 */
package com.callenia.fishlib.datagen

import com.example.examplemod.Host
import com.example.examplemod.REGISTRY_FISH
import net.minecraft.data.worldgen.BootstrapContext
import net.minecraft.resources.*
import net.neoforged.fml.ModContainer
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.assertEquals

/**
 * Of its two entries only testmod:trout survives; othermod:eel lies outside testmod.
 */
@ProviderObject
object ProviderMixed : ProviderDatapack<String>("testmod", REGISTRY_FISH) {
	override fun BootstrapContext<String>.bootstrap() {
		register(key("trout"), "Trout")
		register(ResourceKey.create(REGISTRY_FISH, ResourceLocation.fromNamespaceAndPath("othermod", "eel")), "Eel")
	}
}

/**
 * A class, not an object, so it is skipped.
 */
@ProviderObject
class ProviderClass : ProviderDatapack<String>("testmod", REGISTRY_FISH) {
	override fun BootstrapContext<String>.bootstrap() = register(key("class"), "Class")
}

/**
 * Marked but not a provider, so it is skipped too.
 */
@ProviderObject
object NotAProvider

class DatapackTest {
	/**
	 * Formats each entry as namespace:path=value, or gives null when there is no provider.
	 */
	private fun DatapackBuiltinEntriesProvider?.show() = this?.entries?.map { (key, value) -> "${key.location()}=$value" }

	@Test
	fun `the mod's data run holds what its provider objects bootstrap`() {
		Host.container.eventBus.post(Host.gatherData(Host.container))
		assertEquals(listOf("examplemod:cod=Cod", "examplemod:salmon=Salmon"), Host.mod.datapack.show())
	}

	@Test
	fun `only objects extending ProviderDatapack count, and only the mod's own namespace`() {
		assertEquals(listOf("testmod:trout=Trout"), Host.gatherData(Host.load("testmod", "com.callenia.fishlib.datagen")).datapack().show())
	}

	@Test
	fun `an unknown mod fails`() {
		// datapack() of a mod not in ModList throws NullPointerException.
		assertEquals("Mod file with id nomod not found", assertThrows<NullPointerException> { Host.gatherData(ModContainer("nomod")).datapack() }.message)
	}
}
