/*
 * Adapts a ByteBuffer to InputStream by advancing the buffer's own position. read() masks the byte
 * with 0xff so that 0x80–0xff come out as 128–255 rather than negatives, and -1 stays reserved for
 * the end of the stream. The bulk read copies at most what remains.
 */
package bytebuffers;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** Reads a byte buffer from its position to its limit. */
public final class ByteBufferStream extends InputStream {
    private final ByteBuffer buffer;

    public ByteBufferStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int read() {
        return buffer.hasRemaining() ? buffer.get() & 0xff : -1;
    }

    @Override
    public int read(byte[] out, int offset, int length) {
        if (!buffer.hasRemaining()) return -1;
        int n = Math.min(length, buffer.remaining());
        buffer.get(out, offset, n);
        return n;
    }
}
