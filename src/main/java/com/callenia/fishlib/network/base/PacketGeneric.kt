package com.callenia.fishlib.network.base

import com.callenia.fishlib.network.InitializerPacket
import net.minecraft.network.protocol.common.custom.CustomPacketPayload

/** A packet of fishlib; its type is the one InitializerPacket registered for its class. */
interface PacketGeneric : CustomPacketPayload {
    override fun type(): CustomPacketPayload.Type<out CustomPacketPayload> =
        InitializerPacket.Types[javaClass.simpleName] ?: error("Packet ${javaClass.simpleName} is not registered")
}
