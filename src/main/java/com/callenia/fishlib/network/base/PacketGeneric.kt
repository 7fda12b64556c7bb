package com.callenia.fishlib.network.base

import com.callenia.fishlib.network.InitializerPacket
import net.minecraft.network.protocol.common.custom.CustomPacketPayload
import net.neoforged.neoforge.network.handling.IPayloadContext

/** A packet of fishlib; its type is the one InitializerPacket registered for its class. */
interface PacketGeneric : CustomPacketPayload {
    /**
     * Looked up by qualified name, so Twin.PacketStatic and PacketStatic differ; an unregistered
     * class throws IllegalStateException.
     */
    override fun type(): CustomPacketPayload.Type<out CustomPacketPayload> =
        InitializerPacket.Types[this::class.qualifiedName] ?: error("Packet ${javaClass.simpleName} is not registered")
}

/** A packet sent both ways. */
interface BPacketGeneric : PacketGeneric {
    /**
     * A class with both this base and CPacketGeneric is registered both ways.
     */
    fun handle(context: IPayloadContext)
}

/** A packet the client sends to the server. */
interface CPacketGeneric : PacketGeneric {
    fun handle(context: IPayloadContext)
}

/** A packet the server sends to the client. */
interface SPacketGeneric : PacketGeneric {
    fun handle(context: IPayloadContext)
}
