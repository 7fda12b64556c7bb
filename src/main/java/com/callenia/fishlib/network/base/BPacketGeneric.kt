package com.callenia.fishlib.network.base

import net.neoforged.neoforge.network.handling.IPayloadContext

/** A packet sent both ways. */
interface BPacketGeneric : PacketGeneric {
    fun handle(context: IPayloadContext)
}
