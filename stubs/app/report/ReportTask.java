// Stand-in for the video engine's report poster (closed engine internals): on the main thread it
// hands a finished report to the EventRecorder.
package app.report;

import org.json.JSONObject;

import app.player.EventRecorder;

public final class ReportTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final JSONObject report;
    public final boolean enabled;

    public ReportTask(Object owner, int kind, JSONObject report, boolean enabled) {
        this.owner = owner;
        this.kind = kind;
        this.report = report;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        EventRecorder.instance.addEvent(enabled, report);
    }
}
