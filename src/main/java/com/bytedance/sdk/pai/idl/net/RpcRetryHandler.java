/*
 * Wraps one RPC call so that a response carrying a retryable code is sent again before the caller
 * sees it. A builder collects the call, request, caller callback, code extractor, optional retry
 * limits and url. go() records the start time and, when no limits were given, takes defaults from
 * feature config by url; then it invokes the call with an inner callback. That callback reads the
 * code from each success response and either starts another attempt or passes the response on,
 * while failures pass straight through. The retry count and start time are per-instance state
 * shared by every attempt.
 */
package com.bytedance.sdk.pai.idl.net;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.sdk.pai.model.RetryConfig;
import com.bytedance.sdk.pai.model.RetryDefaultCfg;
import com.bytedance.sdk.pai.proguard.config.FeatureConfig;
import com.bytedance.sdk.pai.utils.Logger2;

import java.util.Iterator;
import java.util.Map;
import java.util.function.BiConsumer;

public class RpcRetryHandler<R, T> {

    private static final String TAG = "RpcRetryHandler";
    /**
     * One background thread, started when the class loads and shared by all handlers, runs the
     * delayed retries, so those attempts start on that thread and not on the caller's.
     */
    private static final Handler asyncHandler;

    static {
        HandlerThread thread = new HandlerThread("pai_retry_handler");
        thread.start();
        asyncHandler = new Handler(thread.getLooper());
    }

    R request;
    BiConsumer<R, RpcCallback<T>> method;
    RpcCallback<T> outer;
    ICodeCallback<T> codeCallback;
    RetryConfig retryConfig;
    String url;

    /**
     * Counts retries already started, not counting the first attempt; it is never reset, so a
     * second go() on the same handler continues the count.
     */
    int currentRetryCount = 0;
    /**
     * Set once in go(), so the timeout bounds the total time across all attempts rather than each
     * one.
     */
    long requestStartTime = 0;

    public RpcRetryHandler(Build<R, T> build) {
        this.request = build.request;
        this.method = build.method;
        this.outer = build.callback;
        this.codeCallback = build.codeCallback;
        this.retryConfig = build.retryConfig;
        this.url = build.url;
    }

    /**
     * Every attempt reports here; only success responses are checked for retry codes.
     */
    RpcCallback<T> inner = new RpcCallback<T>() {
        @Override
        public void onFailure(@NonNull RpcException exception) {
            // Transport failures go to the caller as they are, with no retry.
            outer.onFailure(exception);
        }

        @Override
        public void onSuccess(T response) {
            // codeCallback must be set on the builder, since every success response goes through
            // it; the pair holds the numeric error code and the sub-return string.
            Pair<Long, String> code = codeCallback.getCode(response);
            long errorCode = code.first;
            String subRet = code.second;
            // When retrying, the count is raised before the delay lookup; a zero delay sends again
            // at once, on the thread that delivered this response.
            if (canRetry(errorCode, subRet)) {
                currentRetryCount++;
                long delay = getRetryDelay(String.valueOf(code.first), code.second);
                if(delay > 0){
                    asyncHandler.postDelayed(()-> doGo(), delay);
                }else {
                    doGo();
                }
            } else {
                // A response that can't be retried, including one whose retries are used up,
                // reaches the caller as a success, whatever code it carries.
                outer.onSuccess(response);
            }

        }
    };


    private void doGo() {
        Logger2.log(TAG, "doGo: currentRetryCount = " + currentRetryCount
                + " currentCost = " + (SystemClock.elapsedRealtime() - requestStartTime) + " retryConfig = " + retryConfig + " url = " + url);
        this.method.accept(request, inner);
    }


    /**
     * Returns the wait before the next attempt in milliseconds, as postDelayed expects. The
     * sub-return key wins over the error code key: with a map of {"1001": 500}, code 1001 and an
     * unlisted sub-return, the wait is 500.
     */
    private long getRetryDelay(String errorCode, String subRet) {
        long delay = 0;
        Map<String, Long> retryIntervalMap = FeatureConfig.getInstance().getConfig().getRetryCfg().getRetryIntervalMap();
        Logger2.log(TAG, "getRetryDelay? errorCode = " + errorCode
                + " subRet = " + subRet
                + " currentRetryCount = " + currentRetryCount
                + " retryIntervalMap = " + retryIntervalMap);

        Long objDelay = 0L;
        if (retryIntervalMap.containsKey(subRet)) {
            objDelay = retryIntervalMap.get(subRet);
        } else if (retryIntervalMap.containsKey(errorCode)) {
            objDelay = retryIntervalMap.get(errorCode);
        }

        // A key mapped to null, or no matching key at all, leaves the wait at zero.
        if (objDelay != null) {
            delay = objDelay;
        }

        return delay;
    }

    /**
     * A retry needs four things: a config, and a code that is either in both the error-code and
     * sub-return lists of feature config or is one of -1 to -4. It also needs fewer retries so far
     * than the maximum, and elapsed time below the timeout.
     */
    public boolean canRetry(long errorCode, String subRet) {
        Logger2.log(TAG, "canRetry? errorCode = " + errorCode
                + " subRet = " + subRet
                + " currentRetryCount = " + currentRetryCount
                + " currentCost = " + (SystemClock.elapsedRealtime() - requestStartTime) + " retryConfig = " + retryConfig + " url = " + url);
        if (retryConfig == null) {
            return false;
        }
        if ((FeatureConfig.getInstance().getConfig().getRetryCfg().getRetryErrorCodeList().contains(String.valueOf(errorCode))
                && FeatureConfig.getInstance().getConfig().getRetryCfg().getRetrySubRetList().contains(subRet))

                ||

                errorCode == -1
                        || errorCode == -3
                        || errorCode == -2
                        || errorCode == -4

        ) {

            // With a maximum of 2, retries start at counts 0 and 1 and the third response is
            // passed on, so the call runs at most the maximum plus one times.
            if (currentRetryCount >= retryConfig.getMaxRetryCount()){
                return false;
            }

            // Elapsed time is measured from go(), so a late retryable response is passed on even
            // when retries remain.
            if (SystemClock.elapsedRealtime() - requestStartTime  < retryConfig.getTimeout()){
                return true;
            }

            return false;
        }

        return false;
    }


    /**
     * The url must be set whenever no retry config was given and the default map has keys, since
     * the url is searched for them.
     */
    public void go() {
        requestStartTime = SystemClock.elapsedRealtime();

        if (retryConfig == null) {
            // use the default retry config of the first key contained in the url
            Map<String, RetryDefaultCfg> retryDefaultCfgMap = FeatureConfig.getInstance().getConfig().getRetryCfg().getDefaultCfgMap();
            // The first key found in the url, in the map's iteration order, selects the defaults;
            // a null entry for that key still ends the search and leaves retries off.
            for (String key : retryDefaultCfgMap.keySet()) {
                if (url.contains(key)) {
                    RetryDefaultCfg retryDefaultCfg = retryDefaultCfgMap.get(key);
                    if (retryDefaultCfg != null) {
                        retryConfig = RetryDefaultCfg.toRetryConfig(retryDefaultCfg);
                    }
                    break;
                }
            }
        }

        doGo();

    }

    /**
     * Pulls the error code and sub-return string out of a response so that the retry rules can be
     * checked.
     */
    public interface ICodeCallback<T> {

        Pair<Long, String> getCode(T response);

    }

    /**
     * Only the call is required up front; the other fields start null and can be set in any order
     * before build().
     */
    public static class Build<R, T> {
        R request;
        BiConsumer<R, RpcCallback<T>> method;
        RpcCallback<T> callback;
        ICodeCallback<T> codeCallback;
        RetryConfig retryConfig;
        String url;

        public Build(BiConsumer<R, RpcCallback<T>> method) {
            this.method = method;
        }

        public RpcRetryHandler<R, T> build() {
            return new RpcRetryHandler<>(this);
        }


        public Build<R, T> codeCallback(ICodeCallback<T> codeCallback) {
            this.codeCallback = codeCallback;
            return this;
        }


        public Build<R, T> request(R request) {
            this.request = request;
            return this;
        }

        public Build<R, T> retryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        public Build<R, T> rpcCallback(RpcCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Build<R, T> url(String url) {
            this.url = url;
            return this;
        }
    }

}
