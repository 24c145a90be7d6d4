/*
 * Holds the settings for one bot chat call, filled in through the nested Builder, whose build()
 * copies each builder field by reference into a new config. Messages can be given either as a list
 * or as a ready JSON string, and getMessageString decides which one is used. Boolean flags stay
 * false and references stay null when their setter is never called.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import com.alralin.sdk.ai_common.utils.JsonUtils;

import java.util.List;
import java.util.Map;

public class AIBotChatConfig {
    String botId;
    String conversationId;
    List<AIBotMessage> messages;
    // 消息Json串
    String messagesJson;

    boolean stream;
    Map<String, String> customVariables;
    boolean autoSaveHistory;
    Map<String, String> metaData;
    Map<String, String> extra;

    /**
     * A non-null, non-empty list always wins and is serialized with JsonUtils, so messagesJson is
     * ignored when both are set. A null or empty list falls back to messagesJson. For example,
     * when messages and messagesJson are both null, the result is "".
     */
    public String getMessageString(){
        if(messages != null && messages.isEmpty() == false){
            return JsonUtils.toJson(this.messages);
        }
        return this.messagesJson == null ? "" : messagesJson;
    }

    public boolean getAutoSaveHistory() {
        return autoSaveHistory;
    }

    public String getBotId() {
        return botId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public Map<String, String> getCustomVariables() {
        return customVariables;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public List<AIBotMessage> getMessages() {
        return messages;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public boolean getStream() {
        return stream;
    }

    /**
     * Private, so instances come only from Builder.build(). The list and maps are stored as given,
     * so later changes the caller makes to them show through this config.
     */
    private AIBotChatConfig(Builder builder) {
        this.botId = builder.botId;
        this.conversationId = builder.conversationId;
        this.messages = builder.messages;
        this.messagesJson = builder.messagesJson;
        this.stream = builder.stream;
        this.customVariables = builder.customVariables;
        this.autoSaveHistory = builder.autoSaveHistory;
        this.metaData = builder.metaData;
        this.extra = builder.extra;
    }

    /**
     * Each setter stores its argument and returns this, so calls can be chained. Setting a field
     * twice keeps the last value. Each build() call makes a new config from the builder's current
     * state.
     */
    public static class Builder {
        String botId;
        String conversationId;
        List<AIBotMessage> messages;
        String messagesJson;
        boolean stream;
        Map<String, String> customVariables;
        boolean autoSaveHistory;
        Map<String, String> metaData;
        Map<String, String> extra;

        public Builder botId(String botId) {
            this.botId = botId;
            return this;
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder messages(List<AIBotMessage> messages) {
            this.messages = messages;
            return this;
        }

        /**
         * Read by getMessageString only when the messages list is null or empty.
         */
        public Builder messagesJson(String messagesJson){
            this.messagesJson = messagesJson;
            return this;
        }

        public Builder stream(boolean stream) {
            this.stream = stream;
            return this;
        }

        public Builder customVariables(Map<String, String> customVariables) {
            this.customVariables = customVariables;
            return this;
        }

        public Builder autoSaveHistory(boolean autoSaveHistory) {
            this.autoSaveHistory = autoSaveHistory;
            return this;
        }

        public Builder metaData(Map<String, String> metaData) {
            this.metaData = metaData;
            return this;
        }

        public Builder extra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Performs no validation, so a missing botId or conversationId reaches the config as null.
         */
        public AIBotChatConfig build() {
            return new AIBotChatConfig(this);
        }
    }
}
