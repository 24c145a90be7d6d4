/*
 * Singleton that packs a message, a type and a Throwable's stack trace into a JSON body and
 * uploads it to "/crash/custom" through the upload client. The static maxCount, count and enabled
 * fields sit beside it as shared process-wide values.
 */
package reporting;

import android.util.Log;

import com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports the crash SDK's own errors to the collector, up to maxCount a process (-1: not set). */
public final class ErrorReporter {
    public static int maxCount = -1;
    public static int count;
    public static boolean enabled = true;
    private static final ErrorReporter REPORTER = new ErrorReporter();

    public static ErrorReporter getReporter() {
        return REPORTER;
    }

    public void reportCustomErr(String message, String type, Throwable error) {
        JSONObject body = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, neither possible with
        // these literal keys and string values, so the catch leaves the body as built.
        try {
            body.put("message", message);
            body.put("type", type);
            // Log.getStackTraceString gives an empty string for a null error, so the stack field
            // is then empty.
            body.put("stack", Log.getStackTraceString(error));
        } catch (JSONException ignored) {
        }
        O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę().upload("/crash/custom", body);
    }
}
