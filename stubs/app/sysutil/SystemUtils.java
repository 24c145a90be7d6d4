// Stand-in for the QQ Connect SDK's system helpers (closed SDK): copies a stream.
package app.sysutil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;

public final class SystemUtils {
    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();

    private SystemUtils() {
    }

    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }
}
