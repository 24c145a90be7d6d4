/*
 * Maps a crash monitor to its config key.
 */
package crashdata;

import com.ralnevan.insight.MonitorCrash;

public final class MonitorKeys {
    private MonitorKeys() {
    }

    /** The config key of a monitor: its app id ("" without a monitor). */
    public static String keyOf(MonitorCrash monitor) {
        // A null aid on a present monitor is returned as is.
        return monitor == null ? "" : monitor.aid;
    }
}
