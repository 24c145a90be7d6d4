/*
 * Holds the query for listing a conversation's messages: the conversation and chat ids, cursor ids
 * for paging before or after a message, a result limit and a sort order. All fields are final and
 * are filled once by the nested Builder.
 */
package com.alralin.sdk.ai_common.api.model.bot;

public class BotMessageListRequest {
    private final String afterId;
    private final String beforeId;
    private final String chatId;
    private final String conversationId;
    /**
     * Boxed, so an unset limit stays null and can be told apart from an explicit value. No range
     * check is applied here.
     */
    private final Long limit;
    private final String order;

    /**
     * Every field is optional, so missing ids, cursors or an order reach the request as null.
     */
    private BotMessageListRequest(Builder builder) {
        this.conversationId = builder.conversationId;
        this.chatId = builder.chatId;
        this.order = builder.order;
        this.beforeId = builder.beforeId;
        this.afterId = builder.afterId;
        this.limit = builder.limit;
    }

    public String getAfterId() {
        return this.afterId;
    }

    public String getBeforeId() {
        return this.beforeId;
    }

    public String getChatId() {
        return this.chatId;
    }

    public String getConversationId() {
        return this.conversationId;
    }

    public Long getLimit() {
        return this.limit;
    }

    public String getOrder() {
        return this.order;
    }

    /**
     * Setters can be called in any order, a repeated call overwrites the earlier value, and each
     * setter returns the same builder for chaining.
     */
    public static class Builder{
        private String conversationId;
        private String chatId;

        private String order;
        private String afterId;
        private String beforeId;
        private Long limit;

        public Builder afterId(String afterId) {
            this.afterId = afterId;
            return this;
        }

        public Builder beforeId(String beforeId) {
            this.beforeId = beforeId;
            return this;
        }

        public Builder chatId(String chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder conversationId(String conversationId) {
            this.conversationId = conversationId;
            return this;
        }

        public Builder limit(Long limit) {
            this.limit = limit;
            return this;
        }

        public Builder order(String order) {
            this.order = order;
            return this;
        }

        public BotMessageListRequest build(){
            return new BotMessageListRequest(this);
        }
    }
}
