/*
 * Retry limits, a maximum retry count and a timeout, created only through the Builder because the
 * constructor is private. RpcRetryHandler compares the timeout with the milliseconds elapsed since
 * a call began, and stops once the retry count reaches the maximum.
 */
package com.bytedance.sdk.pai.model;

import androidx.annotation.NonNull;

public class RetryConfig {
    private int maxRetryCount;
    private Long timeout;

    private RetryConfig() {
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public Long getTimeout() {
        return timeout;
    }

    @NonNull
    @Override
    public String toString() {
        return "RetryConfig{" +
                "maxRetryCount=" + maxRetryCount +
                ", timeout=" + timeout +
                '}';
    }

    /**
     * Unset values build a config with a maximum of 0, which allows no retries, and a null
     * timeout.
     */
    public static class Builder {
        private int maxRetryCount;
        private Long timeout;

        public RetryConfig build() {
            RetryConfig retryConfig = new RetryConfig();
            retryConfig.maxRetryCount = this.maxRetryCount;
            retryConfig.timeout = this.timeout;
            return retryConfig;
        }

        public Builder maxRetryCount(int maxRetryCount) {
            this.maxRetryCount = maxRetryCount;
            return this;
        }

        public Builder timeout(Long timeout) {
            this.timeout = timeout;
            return this;
        }
    }

}
