// Stand-in for NeoForge's PayloadRegistrar: records each registration so the host can send a packet through it.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload.Type;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public final List<Registration> registrations = new ArrayList<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return record("bidirectional", type, codec, handler);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return record("toServer", type, codec, handler);
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return record("toClient", type, codec, handler);
    }

    private PayloadRegistrar record(String direction, Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
        registrations.add(new Registration(direction, type, codec, handler));
        return this;
    }

    @SuppressWarnings("unchecked")
    public record Registration(String direction, Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
        /** The host's part: encodes the packet, decodes the bytes as the other side would and hands the result to the handler. */
        public <T> T send(T payload, IPayloadContext context) {
            StreamCodec<RegistryFriendlyByteBuf, T> codec = (StreamCodec<RegistryFriendlyByteBuf, T>) this.codec;
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, payload);
            T received = codec.decode(buffer);
            ((IPayloadHandler<T>) handler).handle(received, context);
            return received;
        }
    }
}
