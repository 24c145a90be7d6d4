/*
 * Source of an image's bytes, where each open() returns a stream to read them.
 */
package bytebuffers;

import java.io.InputStream;

/** Where an image's bytes come from. */
public interface BufferSource {
    InputStream open();
}
