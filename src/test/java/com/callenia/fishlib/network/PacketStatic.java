/*
 * A to-client packet whose only codec is an unmarked static field, so registration falls back to
 * the first static field.
 */
package com.callenia.fishlib.network;

import com.callenia.fishlib.network.base.SPacketGeneric;
import com.example.examplemod.ExampleModKt;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** A packet whose codec is only its first static field. */
@FishNetworkPacket("static")
public record PacketStatic(int fish) implements SPacketGeneric {
    /**
     * Being the first static field, this is what the registration takes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, PacketStatic> CODEC = ExampleModKt.intCodec(PacketStatic::new, PacketStatic::fish);

    public void handle(IPayloadContext context) {}
}
