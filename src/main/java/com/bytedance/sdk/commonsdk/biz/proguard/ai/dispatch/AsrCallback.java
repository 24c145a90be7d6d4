package com.bytedance.sdk.commonsdk.biz.proguard.ai.dispatch;

import com.alralin.sdk.ai_common.api.model.AIError;
import com.alralin.sdk.ai_common.api.model.AIOthers;
import com.bytedance.sdk.commonsdk.biz.proguard.ai.tts.TtsEndStatus;

/** Callbacks of one BotAsrConnection, called on the main thread. */
public interface AsrCallback {
    /** Recognised text so far; the last result of a session has hasMore false. */
    void onResult(AsrResult result);

    void onError(AIError error);

    /** The server accepted the session; others carries its request id. */
    void onOthers(AIOthers others);

    /** How the session ended (TtsEndStatus codes). */
    void onStatus(TtsEndStatus status);
}
