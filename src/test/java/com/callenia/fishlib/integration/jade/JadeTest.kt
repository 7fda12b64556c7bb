/*
 * Tests Jade server data and tooltips: each provider entry writes its own compound and the
 * appenders turn those into lines. A missing or non-compound entry fails.
 */
package com.callenia.fishlib.integration.jade

import com.example.examplemod.*
import com.example.examplemod.Host.accessor
import com.example.examplemod.Host.tooltip
import net.minecraft.nbt.CompoundTag
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.assertEquals
import snownee.jade.api.BlockAccessor

class JadeTest {
    /**
     * JUnit makes a new instance per test, so each test starts from an empty tag.
     */
    private val data = CompoundTag()

    @Test
    fun `the server data of each provider entry reaches the tooltip`() {
        val server = WrapperObjectedProvider.create(UID_TANK, ProviderTank::class.java)
        server.appendServerData(data, accessor(data))
        assertEquals("{fish={count=3}, water={count=80}}", data.toString())
        assertEquals(listOf("tooltip.examplemod.fish: 3", "tooltip.examplemod.water: 80"), tooltip(data))
        assertEquals(listOf(UID_TANK, UID_TANK), listOf(server.getUid(), AppenderTank.FISH.getUid()))
    }

    @Test
    fun `a later entry of the same name replaces the earlier`() {
        // The second fish entry writes nothing, yet fish ends up empty, so its fresh compound
        // replaced the first.
        WrapperObjectedProvider<BlockAccessor>(UID_TANK, listOf("fish" to { tag, _ -> tag.putInt("count", 1) }, "fish" to { _, _ -> })).appendServerData(data, accessor(data))
        assertEquals("{fish={}}", data.toString())
    }

    @Test
    fun `a missing or non-compound entry fails`() {
        // With no server data, the first appender, FISH, fails.
        assertEquals("Unknown provider object fish in block.examplemod.fish_tank", assertThrows<IllegalArgumentException> { tooltip(data) }.message)
        data.putInt("fish", 3)
        assertThrows<IllegalArgumentException> { tooltip(data) }
    }
}
