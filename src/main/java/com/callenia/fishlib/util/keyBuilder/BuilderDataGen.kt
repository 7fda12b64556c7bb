/*
 * Writes data-generation entries to ContainerDataGen under keys built from nested segments.
 */
package com.callenia.fishlib.util.keyBuilder

class BuilderDataGen(
    original: BuilderGeneric<BuilderDataGen>?,
    snapshot: Boolean
) : BuilderSnapshotable<BuilderDataGen, Any?>(original, null, snapshot) {

    override fun cloneBuilder(): BuilderDataGen = BuilderDataGen(this, false)

    override fun snapshot(): BuilderDataGen =
        cloneBuilder().also { it.snapshot = this }

    fun buildInto(text: String): BuilderDataGen {
        ContainerDataGen.accept(buildRaw(), text)
        return this
    }

    /**
     * The snapshot's saved state is this builder, so restore returns this builder and keyBranch
     * stays out of later keys.
     */
    fun branch(keyBranch: String, text: String): BuilderDataGen =
        snapshot().addStr(keyBranch).buildInto(text).restore()

    fun section(section: String, block: (BuilderDataGen) -> Unit): BuilderDataGen {
        val sub = snapshot().addStr(section)
        block(sub)
        return sub.restore()
    }
}
