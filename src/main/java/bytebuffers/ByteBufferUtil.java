/*
 * Moves a buffer's position back to 0 and returns it, leaving its limit and contents unchanged.
 */
package bytebuffers;

import java.nio.ByteBuffer;

public final class ByteBufferUtil {
    private ByteBufferUtil() {
    }

    /** The buffer with its position back at 0. */
    public static ByteBuffer rewind(ByteBuffer buffer) {
        buffer.position(0);
        return buffer;
    }
}
