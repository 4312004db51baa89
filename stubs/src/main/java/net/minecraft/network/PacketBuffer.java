// Stand-in for Minecraft 1.16.5.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PacketBuffer {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;

    private static String capped(String text, int maxLength) {
        // Throws IllegalArgumentException where Minecraft throws EncoderException or
        // DecoderException.
        if (text.length() > maxLength) throw new IllegalArgumentException("String longer than " + maxLength);
        return text;
    }

    public PacketBuffer func_211400_a(String text, int maxLength) {
        byte[] bytes = capped(text, maxLength).getBytes(StandardCharsets.UTF_8);
        // Four-byte length, not Minecraft's VarInt.
        out.write(ByteBuffer.allocate(4).putInt(bytes.length).array(), 0, 4);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public String func_150789_c(int maxLength) {
        if (in == null) in = ByteBuffer.wrap(out.toByteArray());
        byte[] bytes = new byte[in.getInt()];
        in.get(bytes);
        return capped(new String(bytes, StandardCharsets.UTF_8), maxLength);
    }
}
