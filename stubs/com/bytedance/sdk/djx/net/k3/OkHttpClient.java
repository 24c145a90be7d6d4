package com.bytedance.sdk.djx.net.k3;

import java.util.concurrent.TimeUnit;

/** Stand-in for the short-drama SDK's bundled HTTP client (closed SDK): keeps its timeouts. */
public final class OkHttpClient {
    public final long connectTimeoutMs;
    public final long writeTimeoutMs;
    public final long readTimeoutMs;

    public OkHttpClient() {
        this(new Builder());
    }

    OkHttpClient(Builder builder) {
        connectTimeoutMs = builder.connectTimeoutMs;
        writeTimeoutMs = builder.writeTimeoutMs;
        readTimeoutMs = builder.readTimeoutMs;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.connectTimeoutMs = connectTimeoutMs;
        builder.writeTimeoutMs = writeTimeoutMs;
        builder.readTimeoutMs = readTimeoutMs;
        return builder;
    }

    public static final class Builder {
        long connectTimeoutMs = 10000L;
        long writeTimeoutMs = 10000L;
        long readTimeoutMs = 10000L;

        /**
         * Here all three setters store any duration, while OkHttp's builder throws
         * IllegalArgumentException for a negative timeout, a nonzero one under a millisecond, or
         * one over Integer.MAX_VALUE milliseconds.
         */
        public Builder connectTimeout(long timeout, TimeUnit unit) {
            connectTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            writeTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            readTimeoutMs = unit.toMillis(timeout);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(this);
        }
    }
}
