/* Stand-in for Minecraft's FriendlyByteBuf (not the game): var-ints over a netty buffer. */
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    /** Writes 7 bits a byte, low bits first, with the top bit set while more bytes follow. */
    public FriendlyByteBuf m_130130_(int value) {
        int rest = value;
        while ((rest & ~0x7F) != 0) {
            this.source.writeByte((rest & 0x7F) | 0x80);
            rest >>>= 7;
        }
        this.source.writeByte(rest);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte next = this.source.readByte();
            value |= (next & 0x7F) << shift;
            if ((next & 0x80) == 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt longer than 5 bytes");
    }
}
