/*
 * Stores a retry count and an optional timeout. The private constructor means instances come only
 * from Builder.build, which copies both values into a new object.
 */
package com.alralin.sdk.ai_common.api.model;

import androidx.annotation.NonNull;

public class RetryConfig {

    private int maxRetryCount;

    /**
     * Boxed Long, so an unset timeout stays null and toString prints it as null; maxRetryCount
     * defaults to 0 instead.
     */
    private Long timeout;

    private RetryConfig() {
    }

    @NonNull
    @Override
    public String toString() {
        return "RetryConfig{" +
                "maxRetryCount=" + maxRetryCount +
                ", timeout=" + timeout +
                '}';
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public Long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private int maxRetryCount;
        private Long timeout;

        /**
         * Any int is stored, including zero or negative values.
         */
        public Builder maxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder timeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }

        public RetryConfig build() {
            RetryConfig config = new RetryConfig();
            config.maxRetryCount = this.maxRetryCount;
            config.timeout = this.timeout;
            return config;
        }
    }
}
