/*
 * A static helper that copies bytes into a destination array.
 */
package common;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** Copies src into dst from offset on. */
    public static void writeAt(byte[] dst, int offset, byte[] src) {
        // dst needs offset + src.length slots, or arraycopy throws.
        System.arraycopy(src, 0, dst, offset, src.length);
    }
}
