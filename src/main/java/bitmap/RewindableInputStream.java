/*
 * Buffers the stream 64 KB at a time so a mark can be rewound while decoding. reset() rethrows the
 * checked IOException, which comes when the mark is no longer valid, as an UncheckedIOException,
 * so callers need no try block. release() hands the internal buffer back to the pool only when the
 * pool is a SizedArrayPool.
 */
package bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import pool.ByteArrayPool;
import pool.SizedArrayPool;

/** A buffered stream that goes back to its mark; its buffer comes from a pool and goes back on release. */
public final class RewindableInputStream extends BufferedInputStream {
    private final ByteArrayPool pool;

    public RewindableInputStream(InputStream in, ByteArrayPool pool) {
        super(in, 64 * 1024);
        this.pool = pool;
    }

    @Override
    public synchronized void reset() {
        try {
            super.reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public synchronized void release() {
        if (buf != null && pool instanceof SizedArrayPool) {
            ((SizedArrayPool) pool).put(buf);
        }
    }
}
