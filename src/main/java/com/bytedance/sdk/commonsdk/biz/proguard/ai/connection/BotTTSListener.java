package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus;

/** Callbacks of one BotTTSConnection, called on the main thread. */
public abstract class BotTTSListener {
    /** How the request ended (TtsEndStatus codes 10000 to 10005). */
    public abstract void onStatus(TtsEndStatus status);

    /** A speech event of the server; audio updates carry base64 audio in the delta. */
    public abstract void onSpeechEvent(SpeechEvent event);

    public abstract void onError(AIError error);

    /** Playback ended: true when it played to the end. */
    public abstract void onEnd(Boolean complete);

    /** The server accepted the request; others carries its request id. */
    public abstract void onOthers(AIOthers others);
}
