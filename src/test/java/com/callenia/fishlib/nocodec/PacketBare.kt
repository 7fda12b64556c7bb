/*
 * A to-client packet with no codec, whose handler registration is expected to fail.
 */
package com.callenia.fishlib.nocodec

import com.callenia.fishlib.network.FishNetworkPacket
import com.callenia.fishlib.network.base.SPacketGeneric
import net.neoforged.neoforge.network.handling.IPayloadContext

@FishNetworkPacket("bare")
class PacketBare : SPacketGeneric {
    override fun handle(context: IPayloadContext) {}
}
