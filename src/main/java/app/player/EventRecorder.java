/*
 * Runs report-building tasks on one background thread, in submission order, and routes named
 * events. addEventV2 uploads at once when an uploader is set; otherwise it holds the event until
 * setUploader flushes the backlog.
 */
package app.player;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import upload.EventUploader;

/**
 * Takes the finished playback reports and hands them to the uploader; reports made before an
 * uploader is set wait for it. The listener hears of each report.
 */
public final class EventRecorder {
    public static final EventRecorder instance = new EventRecorder();

    private final ExecutorService builder = Executors.newSingleThreadExecutor();
    private final ArrayList<Object[]> pending = new ArrayList<>();
    private EventUploader uploader;
    private EventUploader listener;

    /** Builds a report (an AppContext task) off the caller's thread. */
    public void submit(Runnable reportTask) {
        builder.execute(reportTask);
    }

    public synchronized void setUploader(EventUploader uploader) {
        this.uploader = uploader;
        // A null uploader keeps buffering. The backlog goes out in arrival order under the same
        // lock addEventV2 takes, so no event slips in between the flush and the switch.
        if (uploader != null) {
            for (Object[] event : pending) {
                uploader.upload((String) event[0], (JSONObject) event[1]);
            }
            pending.clear();
        }
    }

    public synchronized void setListener(EventUploader listener) {
        this.listener = listener;
    }

    public void addEvent(boolean enabled, JSONObject event) {
        addEventV2(enabled, event, "videoplayer_oneplay");
    }

    public synchronized void addEventV2(boolean enabled, JSONObject event, String name) {
        // Disabled or null events are dropped, and the listener hears nothing of them.
        if (!enabled || event == null) {
            return;
        }
        if (uploader != null) {
            uploader.upload(name, event);
        } else {
            pending.add(new Object[] {name, event});
        }
        // The listener is told of queued events as well as uploaded ones.
        if (listener != null) {
            listener.onEventAdded(name);
        }
    }
}
