package com.bytedance.sdk.pangrowth.video.proguard.event;

/** Stand-in for the short-drama SDK's event (closed SDK): a code and a value. */
public final class Event {
    public final int code;
    public final Object value;

    public Event(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
