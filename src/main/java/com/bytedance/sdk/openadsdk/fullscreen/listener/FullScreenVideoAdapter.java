/*
 * Receives the SparseArray messages built by the event callers and turns each recognised event id
 * into a call on the wrapped full-screen video listener, always returning null.
 */
package com.bytedance.sdk.openadsdk.fullscreen.listener;

import adapter.EventValues;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.function.Function;

public class FullScreenVideoAdapter implements Function {
    private final TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener;
    private ValueSet values;

    public FullScreenVideoAdapter(TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
        values = EventValues.EMPTY;
    }

    @Override
    public Object apply(Object o) {
        // The raw Function signature forces an unchecked cast; input that is not a SparseArray
        // throws ClassCastException here.
        return dispatchEvent((SparseArray<Object>) o);
    }

    public Object dispatchEvent(SparseArray<Object> msgNbr) {
        // With no listener, the message is not parsed at all and nothing happens.
        if (listener == null) {
            return null;
        }
        final EventValues eventRequest = new EventValues(msgNbr);
        // Key -99999987 holds the event id.
        switch (eventRequest.valueSet().intValue(-99999987, 0)) {
            case 131101:
                listener.onAdShow();
                break;
            case 131102:
                listener.onAdVideoBarClick();
                break;
            case 131103:
                listener.onAdClose();
                break;
            case 131104:
                listener.onVideoComplete();
                break;
            case 131105:
                listener.onSkippedVideo();
                break;
        }
        return null;
    }
}
