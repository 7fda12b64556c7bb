package com.callenia.fishlib.network

/**
 * Marks a packet that InitializerPacket registers as `modid:value` for the mod that holds it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class FishNetworkPacket(val value: String)
