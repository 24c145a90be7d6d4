/*
 * Gives static access to the SDK's settings manager and drives it. Every access looks the manager
 * up via SettingsManager.getInstance with the SDK context and the fixed name "paisdk_setting_cfg".
 * fetchSettings requests configuration through SettingsFetcher and passes either the result or the
 * error back to the manager. refreshSettings asks the manager to load its settings again.
 */
package com.bytedance.sdk.pai.proguard.settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.core.state.SettingsLoadCallback;

import com.bytedance.sdk.djx.setting.OnSettingsUpdateListener;
import com.bytedance.sdk.djx.setting.SettingsManager;
import com.bytedance.sdk.pai.core.PAISdkContext;
import com.bytedance.sdk.pai.model.PAIError;
import com.bytedance.sdk.pai.proguard.callback.ResultCallback;

/**
 * 设置帮助类
 * 提供设置管理器的访问入口和配置请求功能
 */
public final class SettingsHelper {

    /**
     * 添加设置更新监听器
     * 
     * @param listener 设置更新监听器
     */
    public static void addListener(OnSettingsUpdateListener listener) {
        getManager().registerListener(listener);
    }

    /**
     * 获取设置管理器实例
     * 
     * @return 设置管理器实例
     */
    public static SettingsManager getSettingsManager() {
        return getManager();
    }

    /**
     * 获取设置管理器
     * 根据上下文和实例名称获取设置管理器实例
     * 
     * @return 设置管理器实例
     */
    private static SettingsManager getManager() {
        // The lookup uses PAISdkContext.context, so the SDK context must be set before any method
        // here is called.
        return SettingsManager.getInstance(PAISdkContext.context, "paisdk_setting_cfg");
    }

    /**
     * 请求设置配置
     * 结果交给设置管理器处理
     */
    private static void requestSettings() {
        // 发起设置请求，处理成功和失败的回调
        SettingsFetcher.request(new ResultCallback<PAIConfigHolder>() {
            @Override
            public void onSuccess(PAIConfigHolder result) {
                // 请求成功，通知设置管理器处理成功响应
                getSettingsManager().onApiSuccess(result);
            }

            // Only the error reaches the manager; any partial result passed with a failure is
            // discarded.
            @Override
            public void onFailure(@NonNull PAIError error, @Nullable PAIConfigHolder result) {
                // 请求失败，通知设置管理器处理错误
                getSettingsManager().onApiFailure(error);
            }
        });
    }

    /**
     * 获取设置
     * 请求最新的设置配置
     */
    public static void fetchSettings() {
        requestSettings();
    }

    /**
     * 刷新设置
     * 让设置管理器重新加载设置配置
     */
    public static void refreshSettings() {
        // Unlike fetchSettings, this does not call SettingsFetcher directly; it goes through the
        // manager's own load path.
        getManager().loadSettings(false, new SettingsLoadCallback(0));
    }

}
