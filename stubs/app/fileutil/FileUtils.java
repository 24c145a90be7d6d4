// Stand-in for an Alipay SDK internal (closed SDK): file helpers of the local pay pages.
package app.fileutil;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file or folder at path with all it holds. */
    public static void delete(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
