/*
 * Hands data-generation translation entries to an adder registered per locale while a task runs.
 * The current locale is kept per thread.
 */
package com.callenia.fishlib.util.keyBuilder

import net.neoforged.neoforge.data.loading.DatagenModLoader

object ContainerDataGen {
    private val translators = hashMapOf<String, (String, String) -> Unit>()
    private val locale = ThreadLocal.withInitial { "en_us" }

    /**
     * The cleanup runs only when task returns normally. If task throws, the adder stays registered
     * and this thread keeps the locale.
     */
    fun with(locale: String, adder: (key: String, text: String) -> Unit, task: () -> Unit) {
        translators[locale] = adder
        this.locale.set(locale)
        task()
        translators.remove(locale)
        this.locale.remove()
    }

    internal fun checkEnv() {
        if (!DatagenModLoader.isRunningDataGen()) throw (IllegalStateException("Cannot call data-only methods outside of the runData phase"))
    }

    // Falls back to a no-op when no translator is registered for the current locale
    internal val accept: (key: String, value: String) -> Unit
        get() = translators.getOrDefault(locale.get()) { _, _ -> }
}
