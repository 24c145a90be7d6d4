/*
 * A contract for writing data to a file, with a boolean result.
 */
package encoder;

import java.io.File;

import loader.LoadOptions;

/** Writes data into a file. */
public interface FileEncoder {
    boolean encode(Object data, File file, LoadOptions options);
}
