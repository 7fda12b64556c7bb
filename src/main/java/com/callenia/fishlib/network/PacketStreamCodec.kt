/*
 * Marks the StreamCodec property that InitializerPacket uses for its packet class.
 */
package com.callenia.fishlib.network

@Target(AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PacketStreamCodec
