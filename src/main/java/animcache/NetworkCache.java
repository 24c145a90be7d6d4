/*
 * Names cache files after an animation's address and format, and writes a downloaded stream to a
 * temp file of that name in the cache folder; the same address and format always give the same
 * file.
 */
package animcache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import animformat.FileExtension;

/** Cache files of animations fetched from an address, in the app's cache folder. */
public final class NetworkCache {
    public final Object context;
    public final Object url;

    public NetworkCache(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /** A file name from the address: only letters and digits kept, temp files end in ".temp". */
    public static String filenameForUrl(String url, FileExtension extension, boolean temp) {
        // Example: "x/y.json" with Json and temp true gives lottie_cache_xyjson.json.temp; \W
        // removes every non-word character, so underscores stay.
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? extension.extension + ".temp" : extension.extension);
    }

    public File writeTempCacheFile(InputStream stream, FileExtension extension) throws IOException {
        // The fields are typed Object, so a context or url of another type throws
        // ClassCastException here.
        File file = new File(((Context) context).getCacheDir(), filenameForUrl((String) url, extension, true));
        try (OutputStream out = new FileOutputStream(file)) {
            stream.transferTo(out);
        } finally {
            // The input stream is closed even when the copy throws.
            stream.close();
        }
        return file;
    }
}
