package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

/** A Coze speech event type with its audio delta (base64; "" when it carries none). */
public class SpeechEvent {
    private final String eventType;
    private final String delta;

    public SpeechEvent(String eventType, String delta) {
        this.eventType = eventType;
        this.delta = delta == null ? "" : delta;
    }

    public String getEventType() {
        return eventType;
    }

    public String getDelta() {
        return delta;
    }
}
