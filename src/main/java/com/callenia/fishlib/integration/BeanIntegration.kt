package com.callenia.fishlib.integration

import kotlin.reflect.KClass

/** Mark the class to enable this integration
 * @see modID The id of the mod this integration belongs to
 * @see clazzPoint The point of the integration, [Void] when without a point
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BeanIntegration(
    val modID: String,
    val clazzPoint: KClass<*> = Void::class,
)
