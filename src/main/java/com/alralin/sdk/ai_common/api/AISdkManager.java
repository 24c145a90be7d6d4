/*
 * Holds one process-wide SDK entry point that owns a NetPresenter for the network config and a
 * PAIConfigHolder that is handed out as the net service. Callers get the instance, call init with
 * a Context and config, and then read getNetConfig or getNetService; factory hands out widget
 * factories.
 */
package com.alralin.sdk.ai_common.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alralin.sdk.ai_common.core.AIWidgetFactoryImpl;
import com.alralin.sdk.ai_common.core.NetPresenter;
import com.alralin.sdk.ai_common.core.PAIConfigHolder;
import com.alralin.sdk.ai_common.utils.AIUtils;

public final class AISdkManager {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile AISdkManager sInstance;

    private final NetPresenter mNetPresenter;

    private final IAINetService netService;

    private AISdkManager() {
        mNetPresenter = new NetPresenter();
        netService = new PAIConfigHolder();
    }

    public static AISdkManager getInstance() {
        if (null == sInstance) {
            synchronized (AISdkManager.class) {
                if (null == sInstance) {
                    sInstance = new AISdkManager();
                }
            }
        }

        return sInstance;
    }

    public IAIWidgetFactory factory() {
        return new AIWidgetFactoryImpl();
    }

    public INetConfig getNetConfig() {
        return mNetPresenter.getConfig();
    }

    public void init(@NonNull Context context, @NonNull INetConfig config) {
        mNetPresenter.setConfig(config);
        AIUtils.initContext(context);
    }

    public IAINetService getNetService() {
        return netService;
    }
}
