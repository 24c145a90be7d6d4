/*
 * Exposes the SDK as static methods that each forward to one SdkManager singleton, fetched once
 * when the class loads; only getVersion answers by itself, with a fixed string. The private
 * constructor keeps callers from creating instances.
 */
package com.bytedance.sdk.pai;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.pai.proguard.core.SdkManager;
import com.bytedance.sdk.pai.utils.Utils;

public final class PAISdk {
    /**
     * The StaticFieldLeak suppression silences the lint warning about a static field whose object
     * may hold a Context.
     */
    @SuppressLint("StaticFieldLeak")
    private static final SdkManager sdkManager = SdkManager.getInstance();

    private PAISdk() {
        Utils.error("PAISdk can not access");
    }


    public interface StartListener {

        void onStartComplete(boolean success, String msg);
    }

    public static IPAIWidgetFactory factory() {
        return sdkManager.getFactory();
    }

    public static void init(@NonNull Context context, @NonNull String appId, @NonNull PAISdkConfig config) {
        sdkManager.init(context, appId, config);
    }

    public static boolean isStartSuccess() {
        return sdkManager.isStartSuccess();
    }

    public static IPAIService service() {
        return sdkManager.getService();
    }

    public static void start(StartListener listener) {
        sdkManager.start(listener);
    }

    public static String getVersion() {
        return "1.1.0.7";
    }
}
