package taskrunner;

import app.player.AppContext;
import app.player.EventRecorder;

import org.json.JSONObject;

/** Hands one built report to EventRecorder: kind 3 play summary, 4 event, 5 operation, 6 sample. */
public final class EventRunnable implements Runnable {
    public final AppContext task;
    public final int kind;
    public final JSONObject report;
    public final boolean enabled;

    public EventRunnable(AppContext task, int kind, JSONObject report, boolean enabled) {
        this.task = task;
        this.kind = kind;
        this.report = report;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (kind == 3) {
            EventRecorder.instance.addEvent(enabled, report);
        } else if (kind == 4) {
            EventRecorder.instance.addEventV2(enabled, report, "videoplayer_oneevent");
        } else if (kind == 5) {
            EventRecorder.instance.addEventV2(enabled, report, "videoplayer_oneopera");
        } else if (kind == 6) {
            EventRecorder.instance.addEventV2(enabled, report, "videoplayer_sample");
        }
    }
}
