// Stand-in for NeoForge's IPayloadContext: the context a packet handler is called with.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {}
