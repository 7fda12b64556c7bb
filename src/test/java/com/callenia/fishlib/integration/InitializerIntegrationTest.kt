/*
 * After the example mod's setup, jade's integration must be found by its point, and othermod's
 * neither found nor created, as creating it would log.
 */
package com.callenia.fishlib.integration

import com.example.examplemod.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class InitializerIntegrationTest {
    @Test
    fun `an integration of a loaded mod is found by its point, one of an absent mod is never loaded`() {
        Host.mod
        assertNull(InitializerIntegration[PointOther::class])
        assertEquals(listOf<String>(), events)
        assertSame(IntegrationJade, InitializerIntegration[PointFishing::class])
    }
}
