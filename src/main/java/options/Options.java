/*
 * Opens a file as a stream object and closes it again. getStreamClass names that object's class,
 * since readFile and closeStream deal only in Object.
 */
package options;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file as a stream of the given class, and closes it. */
public interface Options {
    Class getStreamClass();

    Object readFile(File file) throws FileNotFoundException;

    void closeStream(Object stream) throws IOException;
}
