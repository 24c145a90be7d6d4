// Stand-in for the crash SDK's event upload loop (closed SDK internals): events wait in a queue
// for the upload.
package com.ralnevan.insight.upload;

import org.json.JSONObject;

import java.util.concurrent.ConcurrentLinkedQueue;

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
}
