package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

/** Decodes Base64 image data into a new file in the cache folder. */
public final class Base64FileDecoder {
    private Base64FileDecoder() {
    }

    /** The new file's path, or null when the data is not Base64 or cannot be written. */
    public static String decodeToFile(Context context, String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(context.getCacheDir(), "pai_image_" + UUID.randomUUID());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
