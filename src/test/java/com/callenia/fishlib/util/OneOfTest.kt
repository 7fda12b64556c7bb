/*
 * Tests the one-of codec fields: encoding under the field name and decoding into the first kind
 * that fits. It also tests how partial and failed results are chosen.
 */
package com.callenia.fishlib.util

import com.callenia.fishlib.util.oneOf.*
import com.example.examplemod.FIELD_BAIT
import com.example.examplemod.Host.decodeMap
import com.example.examplemod.Host.encodeMap
import com.mojang.serialization.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class OneOfTest {
    /**
     * A codec whose parse always fails with the message partial N and the partial value N.
     */
    private fun partial(value: Int) = object : Codec<Int> {
        override fun <T> encodeStart(ops: DynamicOps<T>, input: Int) = DataResult.error<T> { "unused" }
        override fun <T> parse(ops: DynamicOps<T>, input: T) = DataResult.error({ "partial $value" }, value)
    }

    @Test
    fun `a value is written under the field's name and read back as its kind, an empty one not at all`() {
        assertEquals(listOf("bait"), FIELD_BAIT.keys(JavaOps.INSTANCE).toList())
        assertEquals(listOf(mapOf("bait" to "worm"), mapOf()), listOf(FIELD_BAIT.encodeMap(OneOf2.b("worm")), FIELD_BAIT.encodeMap(OneOf2.empty())))
        assertEquals("string worm", FIELD_BAIT.decodeMap(mapOf("bait" to "worm")).result().get().flatMap({ "int $it" }, { "string $it" }))
        // A missing field decodes to an empty value, not an error.
        assertTrue(FIELD_BAIT.decodeMap(mapOf<String, Any>()).result().get().isEmpty())
    }

    @Test
    fun `the first full success wins, then the first partial, else every message`() {
        assertEquals("a 5", CodecFieldOneOf2("v", Codec.INT, Codec.INT).decodeMap(mapOf("v" to 5)).result().get().flatMap({ "a $it" }, { "b $it" }))
        // x fails INT with no partial value, so the first partial, from the B codec, wins over the
        // C one.
        val partial = CodecFieldOneOf3("v", Codec.INT, partial(2), partial(3)).decodeMap(mapOf("v" to "x")).error().get()
        assertEquals("partial 2, b 2", "${partial.message()}, ${partial.partialValue().get().flatMap({ "a $it" }, { "b $it" }, { "c $it" })}")
        val failed = CodecFieldOneOf2("v", Codec.INT, Codec.STRING).decodeMap(mapOf("v" to listOf<Int>())).error().get()
        // With no success and no partial, the message names OneOf2 and gives each codec's error
        // after its letter.
        assertEquals("Failed to parse OneOf2. A: Not a number: [], B: Not a string: []", failed.message())
    }

    @Test
    fun `ifEmpty runs only on an empty value and returns it`() {
        val ran = mutableListOf<Int>()
        val full = OneOf2.a<Int, String>(1)
        assertSame(full, full.ifEmpty { ran += 1 })
        // Only the empty value runs its action, so ran gets just 0.
        OneOf2.empty<Int, String>().ifEmpty { ran += 0 }
        assertEquals(listOf(0), ran)
    }
}
