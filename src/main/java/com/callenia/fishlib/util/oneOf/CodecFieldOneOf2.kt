/*
 * Reads and writes one named map field whose value is handled by one of two codecs, exposed as a
 * OneOf2. Encoding uses the codec that matches the held alternative, and writes nothing when
 * flatMap yields null. Decoding tries a, then b, and returns the first full success, then the
 * first partial result, or else one error that joins both messages.
 */
package com.callenia.fishlib.util.oneOf

import com.mojang.serialization.Codec
import com.mojang.serialization.DataResult
import com.mojang.serialization.DynamicOps
import com.mojang.serialization.MapCodec
import com.mojang.serialization.MapLike
import com.mojang.serialization.RecordBuilder
import java.util.stream.Stream

class CodecFieldOneOf2<A, B>(
    private val name: String,
    private val a: Codec<A>,
    private val b: Codec<B>,
) : MapCodec<OneOf2<A, B>>() {
    override fun <T : Any> keys(ops: DynamicOps<T>): Stream<T> =
        Stream.of(ops.createString(name))

    override fun <T : Any?> encode(
        input: OneOf2<A, B>,
        ops: DynamicOps<T>,
        prefix: RecordBuilder<T>
    ): RecordBuilder<T> = input.flatMap(
        { prefix.add(name, a.encodeStart(ops, it)) },
        { prefix.add(name, b.encodeStart(ops, it)) },
    ) ?: prefix

    override fun <T : Any> decode(
        ops: DynamicOps<T>,
        input: MapLike<T>
    ): DataResult<OneOf2<A, B>> {
        // A missing key decodes to an empty OneOf2 instead of failing, so the field is optional.
        val entryValue = input.get(name) ?: return DataResult.success(OneOf2.empty())

        val aResult = a.parse(ops, entryValue).map { OneOf2.a<A, B>(it) }
        // Order settles ambiguity: a value that both codecs accept decodes as the a alternative.
        if (aResult.isSuccess) return aResult

        val bResult = b.parse(ops, entryValue).map { OneOf2.b<A, B>(it) }
        if (bResult.isSuccess) return bResult

        return when {
            // Engage lenient mode!
            aResult.hasResultOrPartial() -> aResult
            bResult.hasResultOrPartial() -> bResult
            else -> DataResult.error {
                "Failed to parse OneOf2. A: ${aResult.error().orElseThrow().message()}, " +
                        "B: ${bResult.error().orElseThrow().message()}"
            }
        }
    }
}
