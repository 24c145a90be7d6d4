package com.dream.baselib.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dream.common.AppHelperStub
import com.dream.common.adn.AdController

/** Holds the app context and the remote app config. */
object AppConfigUtils {

    private lateinit var context: Context
    var helper: AppHelperStub? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context = context

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainHandler(): Handler = handler

    fun setHelper(helper: AppHelperStub) {
        this.helper = helper
    }

    /**
     * Hands [callback] whether the app config is loaded. The config lives in AdController; until
     * the app has one, review mode and every ad switch stay off.
     */
    fun fetchConfig(force: Boolean, callback: (Boolean) -> Unit, retries: Int) {
        callback(AdController.config != null)
    }
}
