// Stand-in for Minecraft's RegistryFriendlyByteBuf: a byte buffer read in the order it was written.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    /**
     * This buffer is fixed at 1024 bytes, and writes past that throw, while Minecraft's buffer
     * grows as it is written.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private final ByteBuffer reader = bytes.duplicate();

    public RegistryFriendlyByteBuf writeInt(int value) { bytes.putInt(value); return this; }
    public int readInt() { return reader.getInt(); }
}
