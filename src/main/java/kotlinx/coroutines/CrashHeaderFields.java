// R8 outlined helper of the first build, placed in kotlinx.coroutines: puts a report's kind and
// header fields into its crash data.
package kotlinx.coroutines;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;

import crashdata.CrashDataSink;

public final class CrashHeaderFields {
    private CrashHeaderFields() {
    }

    /**
     * Writes three keys: crash_type is the enum constant's name, and aid and process_name are
     * copied from the header's oOooOęoOooOၑę JSON object.
     */
    public static void put(CrashDataSink crashData, Header header, CrashType type) {
        crashData.put("crash_type", type.name());
        // optString gives an empty string instead of null for a missing key, so these entries are
        // always written.
        crashData.put("aid", header.oOooOęoOooOၑę.optString("aid"));
        crashData.put("process_name", header.oOooOęoOooOၑę.optString("process_name"));
    }
}
