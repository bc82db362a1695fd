// Stand-in for Minecraft 1.12.2 / Forge: typed reads and writes over a netty buffer, only the members the mod calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

/** Stand-in: wraps the buffer instead of extending ByteBuf. */
public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    /** writeString: VarInt byte length, then UTF-8. */
    public PacketBuffer func_180714_a(String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        // This stub writes strings of any length, unlike Minecraft, which throws past 32767
        // encoded bytes.
        writeVarInt(bytes.length);
        buf.writeBytes(bytes);
        return this;
    }

    /** readString: fails on a string longer than {@code maxLength} characters (or its bytes beyond 4 per character). */
    public String func_150789_c(int maxLength) {
        int length = readVarInt();
        if (length < 0 || length > maxLength * 4) {
            throw new IllegalStateException("The received encoded string buffer length is not allowed: " + length);
        }
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String string = new String(bytes, StandardCharsets.UTF_8);
        if (string.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed ("
                    + string.length() + " > " + maxLength + ")");
        }
        return string;
    }

    private void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        buf.writeByte(value);
    }

    private int readVarInt() {
        int value = 0;
        // This stub has no limit on the number of bytes, unlike Minecraft, which throws after
        // five.
        for (int shift = 0; ; shift += 7) {
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }
}
