/*
 * An interface only; implementations decide how each stream is opened and what release frees.
 */
package renneLix;

import java.io.InputStream;

/** Opens a new stream of an image each call; release frees what the source holds. */
public interface StreamProvider {
    InputStream openStream();

    void release();
}
