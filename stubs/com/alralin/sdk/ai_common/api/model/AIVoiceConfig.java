// Stand-in for the closed ai_common bot SDK: settings of a voice call with a bot.
package com.alralin.sdk.ai_common.api.model;

import com.alralin.sdk.ai_common.api.interfaces.IAIVoiceService;

public class AIVoiceConfig {
    public String botId;
    public String voiceId;
    /** Null starts a new conversation. */
    public String conversationId;
    public IAIVoiceService.IAIVoiceListener listener;
}
