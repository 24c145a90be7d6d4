// Stand-in for the closed ai_common bot SDK: one message of a bot conversation (Gson model).
package com.alralin.sdk.ai_common.api.model.bot;

import com.google.gson.annotations.SerializedName;

public class AIBotMessage {
    private AIBotRole role;
    private AIBotMessageType type;
    private String content;
    @SerializedName("content_type")
    private AIBotContentType contentType;

    public AIBotMessage() {
    }

    public AIBotMessage(AIBotRole role, AIBotMessageType type, String content) {
        this.role = role;
        this.type = type;
        this.content = content;
        this.contentType = AIBotContentType.TEXT;
    }

    public AIBotRole getRole() {
        return role;
    }

    public AIBotMessageType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public AIBotContentType getContentType() {
        return contentType;
    }
}
