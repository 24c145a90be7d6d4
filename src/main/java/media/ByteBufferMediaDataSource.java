/*
 * Serves MediaDataSource reads from one in-memory ByteBuffer. Each read works on a duplicate, so
 * the shared buffer's position never moves and reads at any offset don't affect each other. The
 * size is the buffer's limit, and close does nothing.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** Media read from a byte buffer, for MediaMetadataRetriever and MediaExtractor. */
public final class ByteBufferMediaDataSource extends MediaDataSource {
    private final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        // A position at or past the limit reports the end of the data with -1.
        if (position >= buffer.limit()) return -1;
        ByteBuffer view = buffer.duplicate();
        // position is below the limit here, and the limit is an int, so the cast cannot overflow.
        view.position((int) position);
        // Near the end the read comes up short: with limit 100, position 90 and size 32, it copies
        // and returns 10 bytes.
        int n = Math.min(size, view.remaining());
        view.get(out, offset, n);
        return n;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
