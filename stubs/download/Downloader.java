package download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Stand-in for the video engine's media downloader (TTVideoEngine, closed engine): its task
 * database (helper built from helperConfig, the app context), the handler that hears whether the
 * database opened (4) or not (5), and a plain copy of a URL into a file.
 */
public class Downloader {
    public final Context helperConfig;
    public com.bumptech.glide.O0oo0u174O0oo0u1009u174_2 helper;
    public Handler callbackHandler;
    public SQLiteDatabase database;

    public Downloader(Context context, Handler callbackHandler) {
        this.helperConfig = context;
        this.callbackHandler = callbackHandler;
    }

    public static SQLiteDatabase openDatabase(Downloader downloader) {
        return downloader.helper.getWritableDatabase();
    }

    public static void runDownload(Downloader downloader, String url, String filePath) throws Exception {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
