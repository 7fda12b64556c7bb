/*
 * Tests binding config values to properties: by the value's own name in any case, or by an
 * explicit property. It also tests the failures for an unbound property and for a spec not
 * declared through spec.
 */
package com.callenia.fishlib.config

import com.example.examplemod.Host
import com.callenia.fishlib.config.HelperConfig.Companion.bind
import com.callenia.fishlib.config.HelperConfig.Companion.configValue
import com.example.examplemod.ExampleConfig
import net.neoforged.fml.config.ModConfig
import net.neoforged.neoforge.common.ModConfigSpec
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.assertEquals

/**
 * Depth sits in section Outer and matches depth despite case, and other binds to renamed
 * explicitly. after, defined past the section, keeps the path after, while unbound has no value at
 * all.
 */
object TestConfig {
	val helper = HelperConfig(::SPEC)
	val SPEC: ModConfigSpec by spec(ModConfig.Type.SERVER, "fish") {
		section("Outer") { define("Depth", 1).bind(helper) }
		define("other", "x").bind(helper, TestConfig::renamed)
		define("after", 2).bind(helper)
	}
	var depth: Int by helper
	var renamed: String by helper
	var after: Int by helper
	var unbound: Int by helper
	val plain: ModConfigSpec = ModConfigSpec.Builder().build()
}

class HelperConfigTest {
	@Test
	fun `the property reads and writes its bound value, registered under the mod id`() {
		// Touching Host.mod runs the example mod's setup, which initializes its config.
		Host.mod
		ExampleConfig.speed = 7
		assertEquals(listOf("general", "speed") to 7, ExampleConfig::speed.configValue?.run { path to get() })
		assertEquals(listOf(ModConfig.Type.COMMON to "examplemod/common.toml"), Host.container.configs.map { it.type to it.fileName })
	}

	@Test
	fun `values bound by path or property are found in any case, outside the section`() {
		val container = Host.load("testmod", "com.callenia.fishlib.config")
		// The cfg/ prefix and the name fish give the file cfg/fish.toml.
		TestConfig.helper.init(container, "cfg/")
		assertEquals("cfg/fish.toml", container.configs.single().fileName)
		TestConfig.depth = 4
		assertEquals(listOf("Outer", "Depth") to 4, TestConfig::depth.configValue?.run { path to get() })
		assertEquals("x", TestConfig.renamed)
		assertEquals(listOf("after"), TestConfig::after.configValue?.path)
	}

	@Test
	fun `an unbound property and an undeclared spec fail`() {
		assertEquals("Config unbound is unbound", assertThrows<IllegalStateException> { TestConfig.unbound }.message)
		assertThrows<IllegalStateException> { TestConfig.unbound = 1 }
		// plain was built directly rather than through spec, so init rejects it.
		assertThrows<IllegalArgumentException> { HelperConfig(TestConfig::plain).init(Host.container) }
	}
}
