/*
 * Tests the key builders: keys are joined from segments, and sections extend the key only inside
 * their block. It also checks that language entries are recorded only inside
 * ContainerDataGen.with, that a bi-adder sends key and component, and how snapshot and restore
 * behave.
 */
package com.callenia.fishlib.util

import com.callenia.fishlib.util.keyBuilder.*
import com.example.examplemod.BuilderTooltip
import net.minecraft.network.chat.Component
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/**
 * A bi-adder whose target gets a string key alongside each component.
 */
class BuilderNames(original: BuilderGeneric<BuilderNames>?, target: (String, Component) -> Any, snapshot: Boolean) :
    BuilderBiAdder<BuilderNames, String>(original, target, snapshot) {
    override fun cloneBuilder() = BuilderNames(this, target, false)
}

class BuilderTest {
    private val lines = mutableListOf<String>()

    @Test
    fun `tooltip lines and language entries get keys joined from their segments`() {
        // The empty segment adds nothing, so the key is tooltip.examplemod.
        val tooltip = BuilderTooltip(null, { lines += it.string }, false).addStr("tooltip").addStr("").addStr("examplemod")
        // Returns the same builder throughout; in the section, buildInto() with no segment sends
        // the section key tooltip.examplemod.tank itself.
        assertSame(tooltip, tooltip.buildInto("fish") { it.append("!") }.section("tank") { it.buildInto().buildInto("water") }.newLine())
        assertEquals(listOf("tooltip.examplemod.fish!", "tooltip.examplemod.tank", "tooltip.examplemod.tank.water", "\n"), lines)

        val language = LinkedHashMap<String, String>()
        // Made before ContainerDataGen.with, so this entry is not recorded.
        val lang = BuilderDataGen(null, false).addStr("tooltip").buildInto("Outside")
        ContainerDataGen.with("en_us", language::put) {
            assertSame(lang, lang.buildInto("Tooltip").branch("fish", "Fish").section("tank") { it.branch("water", "Water") })
        }
        // Once the block has ended, branches record nothing again.
        lang.branch("after", "After")
        assertEquals(mapOf("tooltip" to "Tooltip", "tooltip.fish" to "Fish", "tooltip.tank.water" to "Water"), language)
    }

    @Test
    fun `a bi-adder sends each key with its component and returns itself, also on a branch`() {
        val names = BuilderNames(null, { key, it -> lines += "$key=${it.string}" }, false).addStr("name")
        names.snapshot().addStr("fish").buildInto("eel", { it }, true).buildInto("cod", { it.append("!") })
        assertEquals(listOf("eel=name.fish", "cod=name.fish.cod!"), lines)
    }

    @Test
    fun `restore without a snapshot is the builder itself, repeat branches from the saved state`() {
        val plain = BuilderDataGen(null, false).addStr("a")
        assertSame(plain, plain.restore())
        // Constructed with snapshot true from plain, so repeat returns to a and drops b.
        val fresh = BuilderDataGen(plain, true).addStr("b").repeat()
        assertEquals("a" to "a", fresh.buildRaw() to fresh.restore().buildRaw())
    }
}
