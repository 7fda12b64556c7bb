// Stand-in for NeoForge's IPayloadHandler: handles a received packet.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> { void handle(T payload, IPayloadContext context); }
