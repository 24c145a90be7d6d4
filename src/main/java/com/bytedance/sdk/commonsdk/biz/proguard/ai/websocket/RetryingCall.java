package com.bytedance.sdk.commonsdk.biz.proguard.ai.websocket;

import com.alralin.sdk.ai_common.api.model.RetryConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Opens a WebSocket for request. A failure before the socket opened is retried up to
 * retryConfig.maxRetryCount times; any other failure, or the last one, goes to the listener.
 * The retry config's timeout (ms) bounds the connect.
 */
public class RetryingCall {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;
    private final WebSocketListener listener;
    private final int maxRetry;
    private final OkHttpClient client;
    private volatile int retryCount = 0;

    public RetryingCall(Request request, WebSocketListener listener, RetryConfig retryConfig) {
        this.request = request;
        this.listener = listener;
        this.maxRetry = retryConfig != null ? retryConfig.getMaxRetryCount() : 0;
        Long timeout = retryConfig != null ? retryConfig.getTimeout() : null;
        this.client = timeout != null && timeout > 0
                ? CLIENT.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build() : CLIENT;
    }

    public void start() {
        client.newWebSocket(request, new CallbackHolder() {
            private volatile boolean opened;

            {
                setListener(listener);
            }

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                opened = true;
                super.onOpen(webSocket, response);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (!opened && retryCount < maxRetry) {
                    retryCount++;
                    start();
                } else {
                    super.onFailure(webSocket, t, response);
                }
            }
        });
    }

    public int getRetryCount() {
        return retryCount;
    }
}
