/*
 * Sends the full-screen video ad's lifecycle events through one callback. Each event is a fresh
 * SparseArray passed to AdEventReporter.report with an event id from 131101 to 131105 and
 * Void.class as the return type, then handed to the callback with its result ignored. These five
 * ids are the same ones FullScreenVideoAdapter.dispatchEvent switches on.
 */
package com.bytedance.sdk.openadsdk.fullscreen.event;

import adapter.AdapterRegistry;

import android.util.SparseArray;

import com.ss.android.socialbase.paiappdownloader.AdEventReporter;

import java.util.function.Function;

public class FullScreenVideoEventCaller {
    private final Function<SparseArray<Object>, Object> callback;

    public FullScreenVideoEventCaller(Function<SparseArray<Object>, Object> callback) {
        // Null falls back to the registry default callback, so apply is never called on a null
        // field.
        this.callback = callback == null ? AdapterRegistry.DEFAULT_CALLBACK : callback;
    }

    // Key -99999987 holds the event id, key -99999985 the expected return type.

    public void sendVideoComplete() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(131104, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendSkippedVideo() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(131105, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendShow() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(131101, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendVideoBarClick() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(131102, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }

    public void sendClose() {
        final SparseArray<Object> in = new SparseArray<>(2);
        AdEventReporter.report(131103, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }
}
