/*
 * Tests packet registration: the direction comes from the base interfaces, and classes without a
 * base are skipped. It also tests which codec is chosen per class, and that a class without a
 * codec fails when payload handlers are registered, not when it is scanned.
 */
package com.callenia.fishlib.network

import com.callenia.fishlib.network.base.*
import com.example.examplemod.*
import net.neoforged.neoforge.network.handling.IPayloadContext
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.assertEquals

/** Same simple name as PacketStatic, same value as examplemod's PacketSync, another codec before the marked one. */
object Twin {
    /**
     * Registered as testmod:sync, apart from examplemod:sync, and kept apart from the Java
     * PacketStatic because types are looked up by qualified name.
     */
    @FishNetworkPacket("sync")
    data class PacketStatic(val fish: Int) : BPacketGeneric, CPacketGeneric {
        override fun handle(context: IPayloadContext) {}

        /**
         * A negates on decode, so were it used, Twin.PacketStatic(4) would come back as -4 and the
         * round-trip check would not hold.
         */
        companion object { val A = intCodec({ PacketStatic(-it) }, PacketStatic::fish); @PacketStreamCodec val CODEC = intCodec(::PacketStatic, PacketStatic::fish) }
    }
}

/**
 * Annotated but not a PacketGeneric, so no registration is made for it.
 */
@FishNetworkPacket("plain")
class NotAPacket

class InitializerPacketTest {
    private val testmod = Host.load("testmod", "com.callenia.fishlib.network")
    private val nocodec = Host.load("nocodec", "com.callenia.fishlib.nocodec")

    @Test
    fun `each packet is registered once in its direction, then sent and handled`() {
        Host.mod
        val registrations = Host.registrations(Host.container)
        val packets = listOf(PacketSync(1), PacketCatch(2), PacketBite(3))
        assertEquals(listOf("examplemod:sync", "examplemod:catch", "examplemod:bite"), packets.map { it.type().id.toString() })
        assertEquals(listOf("bidirectional", "toServer", "toClient"), packets.map { registrations.getValue(it.type().id.toString()).direction })
        assertEquals(packets, packets.map { registrations.getValue(it.type().id.toString()).send(it, Host.context) })
        assertEquals(listOf("sync 1", "caught 2", "bite 3"), events)
    }

    @Test
    fun `both ways wins, a class of no base is skipped, the annotated codec wins, the first static field is the fallback`() {
        InitializerPacket.invoke(testmod)
        val registrations = Host.registrations(testmod)
        // Only two ids: NotAPacket gets none, the Java PacketStatic goes to the client, and the
        // twin, both B and C, registers bidirectional.
        assertEquals(listOf("testmod:static" to "toClient", "testmod:sync" to "bidirectional"), registrations.map { it.key to it.value.direction }.sortedBy { it.first })
        for (packet in listOf(PacketStatic(5), Twin.PacketStatic(4))) assertEquals(packet, registrations.getValue(packet.type().id.toString()).send(packet, Host.context))
    }

    @Test
    fun `a packet with no codec fails`() {
        InitializerPacket.invoke(nocodec)
        assertEquals("Found EAEPPacket PacketBare with NO StreamCodec", assertThrows<IllegalStateException> { Host.registrations(nocodec) }.message)
    }
}
