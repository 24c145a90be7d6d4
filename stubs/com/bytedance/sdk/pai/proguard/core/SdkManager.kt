// Stand-in for the closed PAI SDK core (SdkManager): the SDK runs in-process. init records the
// app id and config; start succeeds only after init with an app id, and the first such start sets
// up the SDK's parts (RPC service, boot settings, SDK settings). The service is PAIServiceImpl.
package com.bytedance.sdk.pai.proguard.core

import android.app.Application
import android.content.Context
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.IPAIWidgetFactory
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.PAISdkConfig
import com.bytedance.sdk.pai.core.PAISdkContext
import com.bytedance.sdk.pai.idl.RpcInitHelper
import com.bytedance.sdk.pai.proguard.debug.DebugConfig
import com.bytedance.sdk.pai.proguard.manifest.BootSettings
import com.bytedance.sdk.pai.proguard.settings.SettingsHelper

class SdkManager private constructor() {

    private var context: Context? = null
    private var appId: String? = null
    private var config: PAISdkConfig? = null
    private var started = false
    private var partsStarted = false
    private val service: IPAIService = PAIServiceImpl()
    private val factory = object : IPAIWidgetFactory {}

    fun init(context: Context, appId: String, config: PAISdkConfig) {
        this.context = context.applicationContext
        this.appId = appId
        this.config = config
        PAISdkContext.context = this.context
        PAISdkContext.appId = appId
        PAISdkContext.isDebug = config.isDebug
    }

    fun start(listener: PAISdk.StartListener?) {
        started = context != null && !appId.isNullOrEmpty()
        if (started && !partsStarted) {
            partsStarted = true
            DebugConfig.init()
            RpcInitHelper.init(context as Application)
            BootSettings.refresh()
            SettingsHelper.fetchSettings()
        }
        listener?.onStartComplete(started, if (started) "started" else "PAISdk.init was not called with an app id")
    }

    fun isStartSuccess(): Boolean = started

    fun getService(): IPAIService = service

    fun getFactory(): IPAIWidgetFactory = factory

    companion object {
        private val instance = SdkManager()

        @JvmStatic
        fun getInstance(): SdkManager = instance
    }
}
