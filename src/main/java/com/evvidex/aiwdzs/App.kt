/*
 * Sets up process-wide services when the application starts. onCreate first initializes AppLog
 * from a boolean resource, then gives WebView a per-process data directory on Android P and later.
 * A block guarded by AppLog.isInitialized then configures key-value storage, Logger, networking,
 * analytics, ads and screen scaling. The foreground and background observers at the end are
 * registered on every call, outside that guard.
 */
package com.evvidex.aiwdzs

import android.app.Application
import android.os.Build
import android.util.Log
import android.webkit.WebView
import auth.manager.LogoutEvent
import androidx.room.BackgroundHandler
import androidx.room.ForegroundHandler
import androidx.room.NetworkInitCallback
import com.dream.baselib.base.BaseApplication
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.AppLogger
import com.dream.baselib.utils.ForegroundObserver
import com.dream.common.adn.AdManager
import com.dream.common.AppHelperStub
import com.dream.common.AppLog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.umeng.commonsdk.UMConfigure
import config.DebugConfig
import logging.logI
import manager.AppLifecycleCallbacks
import manager.AppManager
import manager.CancellableTask
import me.jessyan.autosize.AutoSize
import device.id.DeviceIdManager
import java.lang.ref.WeakReference

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()
        // This one boolean resource value feeds AppLog.init, DebugConfig.isDebug and
        // UMConfigure.setLogEnabled.
        val statClass = resources.getBoolean(R.bool.log_file_name)
        AppLog.init(this,statClass)
        // WebView cannot share one data directory between processes. So any process whose name
        // differs from the value returned by currentProcess gets its own suffix, and this must
        // happen before that process touches a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (AppKeyValueStore.currentProcess(this) != processName){
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // The flag is only set at the end of this block, so the block counts as done only after
        // every step inside it has returned.
        if (!AppLog.isInitialized) {
            // 初始化 KV 存储工具类上下文
            AppConfigUtils.initialize(this)
            AppKeyValueStore.init(this)
            // 初始化 Logger 日志框架
            AppLogger.init(AppLogger.isDebug())
            // The strategy prints thread info and two stack-frame lines, skipping the first two
            // frames, under the tag LOGS. It hands each formatted line to DeviceIdManager as its
            // log strategy, and the adapter built from it is added to Logger.
            val adapter = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(2)
                .tag("LOGS")
                .logStrategy(DeviceIdManager())
                .build()
            Logger.addLogAdapter(AndroidLogAdapter(adapter))
            DebugConfig.isDebug = statClass
            // 初始化网络管理器
            CancellableTask.init(this)
            // 初始化应用管理器
            WeakReference(this)
            // Registered inside the guard, so it is added at most once per process and receives
            // lifecycle callbacks from every activity.
            val weakApp = AppLifecycleCallbacks()
            registerActivityLifecycleCallbacks(weakApp)
            AppManager.logI("AppManager初始化完成")
            Log.i("ConfigInit", "commonlib-version: ${resources.getString(R.string.commonlib_version)} debug:${AppKeyValueStore.isDebug()}")
            AppLog.logI("commonlib-version: ${resources.getString(R.string.commonlib_version)} debug:${AppKeyValueStore.isDebug()}")

            // The debug flag comes from AppLog here, not from the resource value read at the top.
            NetworkClient.init(
                AppLog.isDebug,
                NetworkInitCallback(6),
            )

            // Only when isFlyme returns true is the helper replaced with a stub built from null.
            if (AppKeyValueStore.isFlyme(this)){
                AppConfigUtils.setHelper(AppHelperStub(null))
            }
            UMConfigure.setLogEnabled(statClass)
            // preInit takes an app key and a channel, here taken from getEmuiVersion with the
            // UMENG_KEY argument and from isMiui. setLogEnabled is called first so its setting is
            // already in place when preInit runs.
            UMConfigure.preInit(this, AppKeyValueStore.getEmuiVersion(this,  "UMENG_KEY"), AppKeyValueStore.isMiui(this))
            // The advertiser is created before preInit receives the context.
            AdManager.createAdvertiser()
            AdManager.preInit(this)
            // 多进程下的适配
            AutoSize.initCompatMultiProcess(this)
            // After a logout or account deletion the app gets its device session back, as at start.
            LiveEventBus.get<LogoutEvent>(LogoutEvent::class.java.name).observeForever { AppConfigUtils.fetchConfig(true, {}, 3) }
            AppLog.isInitialized = true
        }
        // These handlers and the observers below are created on every onCreate, even when the
        // guarded block was skipped.
        val foreground = ForegroundHandler(this, 5)

        val background = BackgroundHandler(15)
        // 注册前台后台监听
        LiveEventBus.get<Any?>("app_foreground")
            .observeForever(
                ForegroundObserver(
                    foreground,
                    ZERO,
                ),
            )
        LiveEventBus.get<Any?>("app_background")
            .observeForever(
                ForegroundObserver(
                    background,
                    1,
                ),
            )
    }


    companion object {
        /**
         * Passed as the second ForegroundObserver argument for the app_foreground event.
         */
        const val ZERO = 0
    }
}
