package upload;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Stand-in for the short-drama SDK's report channel (closed SDK). Reports are posted as JSON,
 * one at a time off the caller's thread, to the collector that the setting
 * `vod.telemetry.url` names (a system property; by default the collector on this machine).
 */
public final class EventUploader {
    public static final String DEFAULT_URL = "http://127.0.0.1:18716/videoplayer";
    private static final ExecutorService SENDER = Executors.newSingleThreadExecutor();

    public volatile int added;

    public static String collectorUrl() {
        return System.getProperty("vod.telemetry.url", DEFAULT_URL);
    }

    public void upload(String name, JSONObject event) {
        String url = collectorUrl() + "?event=" + name;
        String body = event.toString();
        SENDER.execute(() -> post(url, name, body));
    }

    public void onEventAdded(String name) {
        added++;
    }

    private static void post(String url, String name, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                Log.w("EventUploader", name + " refused: " + code);
            }
        } catch (Exception e) {
            Log.w("EventUploader", name + " not sent: " + e);
        }
    }
}
