// Stand-in for the closed ai_common bot SDK: the host's listener of a bot chat widget.
package com.alralin.sdk.ai_common.api.interfaces;

import com.alralin.sdk.ai_common.api.model.AIError;

import java.util.Map;

public interface IAIBotChatListener {
    /** Whether the host gates this business type behind its unlock flow. */
    boolean isBlock(AIBotChatBizType bizType, Map<String, String> extra);

    /** Starts the host's unlock flow; the host answers through callback. */
    void unlockFlowStart(AIBotChatBizType bizType, UnlockCallback callback);

    void onError(AIError error);
}
