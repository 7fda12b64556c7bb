package com.callenia.fishlib.network.base

import net.neoforged.neoforge.network.handling.IPayloadContext

/** A packet the client sends to the server. */
interface CPacketGeneric : PacketGeneric {
    fun handle(context: IPayloadContext)
}
