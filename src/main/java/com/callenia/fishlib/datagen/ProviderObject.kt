package com.callenia.fishlib.datagen

/**
 * Marks an object extending ProviderDatapack, so that datapack() of its mod bootstraps it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ProviderObject
