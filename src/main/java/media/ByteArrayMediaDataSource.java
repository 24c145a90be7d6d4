/*
 * Returns the same array it was given, not a copy, so a change made through either reference is
 * seen through the other.
 */
package media;

import app.value.Value;

/** Bytes held as a transformed value. */
public final class ByteArrayMediaDataSource extends Value {
    private final byte[] bytes;

    public ByteArrayMediaDataSource(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }
}
