/*
 * Callers build each message through the nested Builder, whose setters return the builder for
 * chaining; build() copies its current message and hasMore into the final fields, and getText()
 * returns the message.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ai.connection;

/** A piece of text to speak; hasMore false marks the last piece of a request. */
public class BotTtsMessage {
    public final String message;
    public final boolean hasMore;

    private BotTtsMessage(Builder builder) {
        this.message = builder.message;
        this.hasMore = builder.hasMore;
    }

    public String getText() {
        return message;
    }

    public static class Builder {
        /**
         * Unless message() is called, the built message holds an empty string, not null.
         */
        private String message = "";
        /**
         * Left unset, hasMore is false, so the built message counts as the last piece.
         */
        private boolean hasMore;

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder hasMore(boolean hasMore) {
            this.hasMore = hasMore;
            return this;
        }

        public BotTtsMessage build() {
            return new BotTtsMessage(this);
        }
    }
}
