/*
 * A BufferedInputStream whose initial buffer is 64 * 1024 = 65,536 bytes; mark and reset behave as
 * BufferedInputStream defines them.
 */
package imaging;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** A stream that can go back to its mark, so an image header can be read before the decode. */
public final class RewindableInputStream extends BufferedInputStream {
    public RewindableInputStream(InputStream in) {
        super(in, 64 * 1024);
    }
}
