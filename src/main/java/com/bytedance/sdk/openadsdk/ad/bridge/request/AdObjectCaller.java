/*
 * Sends one object event: the type and the AdObject go into a SparseArray at keys 0 and 1,
 * AdEventReporter.report is given event id 122101 and the header keys, and the array is then
 * passed to the callback, whose result is ignored.
 */
package com.bytedance.sdk.openadsdk.ad.bridge.request;

import adapter.AdapterRegistry;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.common.bridge.api.model.data.AdObject;
import com.ss.android.socialbase.paiappdownloader.AdEventReporter;

import java.util.function.Function;

public class AdObjectCaller {

    private final Function<SparseArray<Object>, Object> callback;

    public AdObjectCaller(Function<SparseArray<Object>, Object> callback) {
        this.callback = callback == null ? AdapterRegistry.DEFAULT_CALLBACK : callback;
    }

    public void sendObjectEvent(int type, AdObject obj) {
        // Capacity 4 fits the two arguments and the two header entries.
        final SparseArray<Object> in = new SparseArray<>(4);
        in.put(0, type);
        in.put(1, obj);
        // Key -99999987 holds the event id, key -99999985 the expected return type.
        AdEventReporter.report(122101, in, -99999987, -99999985, Void.class);
        callback.apply(in);
    }
}
