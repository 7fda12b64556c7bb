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

/**
 * Only keeps each registration in a list for send, whereas NeoForge's registrar adds it to the
 * network registry, where packets arrive through the connection.
 */
public class PayloadRegistrar {
    public final List<Registration<?>> registrations = new ArrayList<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        registrations.add(new Registration<>("bidirectional", type, codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        registrations.add(new Registration<>("toServer", type, codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        registrations.add(new Registration<>("toClient", type, codec, handler));
        return this;
    }

    public record Registration<T>(String direction, Type<?> type, StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        /** The host's part: encodes the packet, decodes the bytes as the other side would and hands the result to the handler. */
        @SuppressWarnings("unchecked")
        public T send(Object payload, IPayloadContext context) {
            RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
            codec.encode(buffer, (T) payload);
            T received = codec.decode(buffer);
            handler.handle(received, context);
            return received;
        }
    }
}
