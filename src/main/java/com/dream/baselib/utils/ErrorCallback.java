/*
 * Kotlin-callable error handler that ignores the Throwable it receives, logs
 * AppConfigUtils.getErrorInfo() through AppKeyValueStore, and returns Unit.
 */
package com.dream.baselib.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorCallback implements Function1 {
    public static final ErrorCallback instance = new ErrorCallback();

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        AppKeyValueStore.INSTANCE.logError(AppConfigUtils.getErrorInfo());
        return Unit.INSTANCE;
    }
}
