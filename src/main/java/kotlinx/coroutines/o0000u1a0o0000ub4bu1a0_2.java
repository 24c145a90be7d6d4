// R8 outlined helper of the first build, placed in kotlinx.coroutines: puts a report's kind and
// header fields into its crash data.
package kotlinx.coroutines;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.Header;

import crashdata.CrashDataSink;

public final class o0000u1a0o0000ub4bu1a0_2 {
    private o0000u1a0o0000ub4bu1a0_2() {
    }

    public static void oOOooşoOOooವş(CrashDataSink crashData, Header header, CrashType type) {
        crashData.put("crash_type", type.name());
        crashData.put("aid", header.oOooOęoOooOၑę.optString("aid"));
        crashData.put("process_name", header.oOooOęoOooOၑę.optString("process_name"));
    }
}
