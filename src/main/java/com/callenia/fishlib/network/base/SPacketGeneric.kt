package com.callenia.fishlib.network.base

import net.neoforged.neoforge.network.handling.IPayloadContext

/** A packet the server sends to the client. */
interface SPacketGeneric : PacketGeneric {
    fun handle(context: IPayloadContext)
}
