// Stand-in of Minecraft: a plain byte buffer, read through its own view from the start.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
	/**
	 * The buffer is fixed at 1024 bytes, so a longer write throws here, while the Netty buffer
	 * that Minecraft's class wraps can grow.
	 */
	private final ByteBuffer buffer = ByteBuffer.allocate(1024);
	private final ByteBuffer reader = buffer.duplicate();

	public void m_130130_(int value) {
		buffer.putInt(value);
	}

	public int m_130242_() {
		return reader.getInt();
	}

	public void m_130070_(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		buffer.put(bytes);
	}

	public String m_130277_() {
		byte[] bytes = new byte[m_130242_()];
		reader.get(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public void writeBoolean(boolean value) {
		buffer.put((byte) (value ? 1 : 0));
	}

	public boolean readBoolean() {
		return reader.get() != 0;
	}

	public void writeDouble(double value) {
		buffer.putDouble(value);
	}

	public double readDouble() {
		return reader.getDouble();
	}
}
