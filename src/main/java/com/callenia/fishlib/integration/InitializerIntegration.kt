package com.callenia.fishlib.integration

import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import net.neoforged.fml.ModContainer
import net.neoforged.fml.ModList
import org.objectweb.asm.Type

object InitializerIntegration {

    /**
     * Keyed by point; a second integration for the same point replaces the first.
     */
    private val integrations = HashMap<Class<*>, Any>()

    /** Enables each class of the mod marked with [BeanIntegration] whose mod is loaded. */
    fun invoke(containerMod: ModContainer) {
        // A mod with no mod file enables nothing.
        val clazzTypeBean = Type.getType(BeanIntegration::class.java)
        (ModList.get().getModFileById(containerMod.modId) ?: return).file.scanResult.annotations
            // Decided from the scan data: an absent mod's integration may name its classes, so is never loaded.
            .filter { clazzTypeBean == it.annotationType() && ModList.get().isLoaded(it.annotationData()["modID"] as String) }
            .forEach {
                val clazz = Class.forName(it.clazz().className).kotlin
                // An object gives its own instance; a class needs a constructor without arguments,
                // or createInstance throws.
                val integration = clazz.objectInstance ?: clazz.createInstance()
                // The default point, Void, is absent from the scan data: enabled, but found by no point.
                val point = it.annotationData()["clazzPoint"] as Type? ?: return@forEach
                integrations[Class.forName(point.className)] = integration
            }
    }

    /** The enabled integration of [point], or null when none is. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(point: KClass<T>): T? = integrations[point.java] as T?
}
