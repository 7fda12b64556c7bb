/*
 * Extends the two-way field codec to three alternatives, stored under a single map key as a
 * OneOf3. The keys method reports only that one name. Encoding dispatches through flatMap to the
 * codec for the held case and returns the builder unchanged when flatMap yields null. Decoding
 * parses the same entry with a, b, then c, and stops at the first full success.
 */
package com.callenia.fishlib.util.oneOf

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.stream.Stream

class CodecFieldOneOf3<A, B, C>(
    private val name: String,
    private val a: Codec<A>,
    private val b: Codec<B>,
    private val c: Codec<C>
) : MapCodec<OneOf3<A, B, C>>() {
    override fun <T : Any?> keys(ops: DynamicOps<T>): Stream<T> =
        Stream.of(ops.createString(name))

    override fun <T : Any?> encode(
        input: OneOf3<A, B, C>,
        ops: DynamicOps<T>,
        prefix: RecordBuilder<T>
    ): RecordBuilder<T> = input.flatMap(
        { prefix.add(name, a.encodeStart(ops, it)) },
        { prefix.add(name, b.encodeStart(ops, it)) },
        { prefix.add(name, c.encodeStart(ops, it)) },
    ) ?: prefix

    override fun <T : Any?> decode(
        ops: DynamicOps<T>,
        input: MapLike<T>
    ): DataResult<OneOf3<A, B, C>> {
        // An absent key gives an empty OneOf3 rather than an error.
        val entryValue = input.get(name) ?: return DataResult.success(OneOf3.empty())

        val aResult = a.parse(ops, entryValue).map { OneOf3.a<A, B, C>(it) }
        // A value that a accepts never reaches b or c, so codecs that overlap favour the earlier
        // one.
        if (aResult.isSuccess) return aResult

        val bResult = b.parse(ops, entryValue).map { OneOf3.b<A, B, C>(it) }
        if (bResult.isSuccess) return bResult

        val cResult = c.parse(ops, entryValue).map { OneOf3.c<A, B, C>(it) }
        if (cResult.isSuccess) return cResult

        // Reached only when no codec fully succeeded, so all three results carry errors. A partial
        // result is chosen in a, b, c order; otherwise the error message lists each codec's
        // reason.
        return when {
            // Engage lenient mode!
            aResult.hasResultOrPartial() -> aResult
            bResult.hasResultOrPartial() -> bResult
            cResult.hasResultOrPartial() -> cResult
            else -> DataResult.error {
                "Failed to parse OneOf3. A: ${aResult.error().orElseThrow().message()}, " +
                        "B: ${bResult.error().orElseThrow().message()}, " +
                        "C: ${cResult.error().orElseThrow().message()}"
            }
        }
    }
}
