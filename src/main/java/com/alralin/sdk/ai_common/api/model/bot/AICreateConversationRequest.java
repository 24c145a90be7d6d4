/*
 * Carries the bot id, the starting messages and the custom variables for creating a conversation.
 * The fields are final and are filled once through the nested Builder.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import java.util.List;
import java.util.Map;

public class AICreateConversationRequest {
    private final String botId;

    private final List<AIBotMessage> messages;

    private final Map<String, String> customVariables;

    /**
     * Copies the builder's references rather than their contents, so the list and map are shared
     * with whatever the caller passed in. Any field left unset on the builder is null here.
     */
    private AICreateConversationRequest(Builder builder) {
        this.botId = builder.botId;
        this.messages = builder.messages;
        this.customVariables = builder.customVariables;
    }

    public String getBotId() {
        return this.botId;
    }

    public Map<String, String> getCustomVariables() {
        return this.customVariables;
    }

    public List<AIBotMessage> getMessages() {
        return this.messages;
    }

    public static class Builder{
        private String botId;
        private List<AIBotMessage> messages;
        private Map<String, String> customVariables;

        public Builder botId(String botId){
            this.botId = botId;
            return this;
        }
        public Builder messages(List<AIBotMessage> messages){
            this.messages = messages;
            return this;
        }
        public Builder customVariables(Map<String, String> customVariables){
            this.customVariables = customVariables;
            return this;
        }
        /**
         * Performs no validation, and each call creates a separate request from the builder's
         * current values.
         */
        public AICreateConversationRequest build(){
            return new AICreateConversationRequest(this);
        }
    }
}
