// Stand-in for the crash SDK's event upload loop (closed SDK internals): events wait in a queue
// for the upload; they go to the collector once the SDK is initialized, and the loop repeats
// every 30 s.
package com.ralnevan.insight.upload;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.dispatch.DispatchRunnable;
import crash.UploadStrategy;

public final class O0oOOu172O0oOOu8b2u172_2 {
    /** Events waiting for the upload. */
    public static final ConcurrentLinkedQueue<JSONObject> O000oŠO000o͗Š = new ConcurrentLinkedQueue<>();

    /** Queues event for the upload loop when the strategy queues events; else it is dropped. */
    public static void oOoooĚoOoooюĚ(Object event, UploadStrategy strategy) {
        if (strategy.queued && event instanceof JSONObject) {
            O000oŠO000o͗Š.add((JSONObject) event);
        }
    }

    /** Sends every waiting event to the collector. */
    public static void O000oŠO000o͗Š() {
        JSONObject event;
        while ((event = O000oŠO000o͗Š.poll()) != null) {
            O0Ooou16bO0Ooou6d0u16b_2.oOooOęoOooOၑę().upload("/crash/event", event);
        }
    }

    public final Handler oOooOęoOooOၑę;
    public final Runnable oOoOŞoOoO๓Ş = new DispatchRunnable(this, 10);
    /** How many loop rounds have run. */
    public int rounds;

    public O0oOOu172O0oOOu8b2u172_2(Looper looper) {
        oOooOęoOooOၑę = new Handler(looper);
    }

    /** Counts one round of the loop. */
    public void oOOooşoOOooವş() {
        rounds++;
    }
}
