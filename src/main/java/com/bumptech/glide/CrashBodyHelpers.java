// R8 outlined helpers of the first build, placed in Glide's package: JSON lookups and checks, the
// main looper's pending messages for crash bodies, and the looper monitor's start time.
package com.bumptech.glide;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CrashBodyHelpers {
    private CrashBodyHelpers() {
    }

    /** True for a null or empty array. */
    public static boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** The messages waiting in the main looper's queue, each with how long until it is due. */
    public static JSONArray pendingMainMessages(long uptimeMillis) {
        JSONArray pending = new JSONArray();
        try {
            MessageQueue queue = Looper.getMainLooper().getQueue();
            // MessageQueue exposes neither the head of its queue nor each message's link, so both
            // are read by reflection. A failed lookup or read is caught, and the messages gathered
            // so far are returned.
            Field head = MessageQueue.class.getDeclaredField("mMessages");
            head.setAccessible(true);
            Field next = Message.class.getDeclaredField("next");
            next.setAccessible(true);
            // The walk holds the queue's monitor, which MessageQueue itself locks when it changes
            // the list, and stops after 100 messages.
            synchronized (queue) {
                for (Message m = (Message) head.get(queue); m != null && pending.length() < 100; m = (Message) next.get(m)) {
                    // delay is when minus the given uptime. A message due at 5200 with
                    // uptimeMillis 5000 gives 200, and an overdue message goes negative.
                    pending.put(new JSONObject().put("msg", m.toString()).put("delay", m.getWhen() - uptimeMillis));
                }
            }
        } catch (ReflectiveOperationException | JSONException | RuntimeException ignored) {
        }
        return pending;
    }

    /** The array under the nested keys, or null when a key is missing. */
    public static JSONArray nestedArray(JSONObject json, String section, String key) {
        // optJSONObject and optJSONArray return null for a missing key or a value of another type,
        // so a gap at either level yields null.
        JSONObject part = json.optJSONObject(section);
        return part == null ? null : part.optJSONArray(key);
    }

    /** Now, on the uptime clock. */
    public static long uptimeNow() {
        return SystemClock.uptimeMillis();
    }

    /** Keeps when the looper monitor started as the launch time, if none is set yet. */
    public static void keepLaunchTime(long uptimeMillis) {
        // 0 means unset, so only the first call stores its time and later calls leave it alone.
        if (crashinfo.LaunchStats.launchTime == 0) {
            crashinfo.LaunchStats.launchTime = uptimeMillis;
        }
    }
}
