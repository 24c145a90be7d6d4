/*
 * Turns each ad interaction into a keyed SparseArray message and hands it to a single callback,
 * whose return value is dropped. The six no-argument senders pass an event id, the two header keys
 * and Void.class to AdEventReporter.report and then apply the callback. sendCustomEvent and
 * sendBundleEvent instead write those header entries themselves, next to their arguments at keys 0
 * upward.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.request;

import adapter.AdapterRegistry;

import android.os.Bundle;
import android.util.SparseArray;

import com.ss.android.socialbase.paiappdownloader.AdEventReporter;

import java.util.function.Function;

public class AdEventCaller {
    private final Function<SparseArray<Object>, Object> callback;

    public AdEventCaller(Function<SparseArray<Object>, Object> callback) {
        // A null callback is replaced by the registry default, so every send method can call apply
        // without a null check.
        this.callback = callback == null ? AdapterRegistry.DEFAULT_CALLBACK : callback;
    }

    // Key -99999987 holds the event id, key -99999985 the expected return type.

    public void sendVideoComplete() {
        // Capacity 2 sizes the array for just the two header entries, since this event adds no
        // argument entries.
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(121104, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendAdExtra() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(121108, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendSkippedVideo() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(121105, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendShow() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(121101, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendVideoBarClick() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(121102, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendClose() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(121103, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendCustomEvent(boolean clickArea, int creativeIndex,
            String materialType, int buttonType, String reason) {
        // Capacity 7 is the five arguments at keys 0 to 4 plus the event id and return type
        // entries.
        SparseArray<Object> in = new SparseArray<>(7);
        in.put(0, clickArea);
        in.put(1, creativeIndex);
        in.put(2, materialType);
        in.put(3, buttonType);
        in.put(4, reason);
        in.put(-99999987, 121106);
        in.put(-99999985, Void.class);
        callback.apply(in);
    }

    public void sendBundleEvent(boolean result, int type, Bundle ext) {
        // Capacity 5 covers the three arguments at keys 0 to 2 plus the two header entries; ext is
        // stored as given, including null.
        SparseArray<Object> in = new SparseArray<>(5);
        in.put(0, result);
        in.put(1, type);
        in.put(2, ext);
        in.put(-99999987, 121107);
        in.put(-99999985, Void.class);
        callback.apply(in);
    }
}
