/*
 * Holds process-wide app state: the application context, a shared background coroutine scope, a
 * main-thread handler, a device id kept in AppKeyValueStore and the config loader. initialize must
 * run before the other members, and so must AppKeyValueStore.init before the id is read.
 * fetchConfig joins TokenManager, ApiService, AdController and PrivacyHelper in one retried
 * sequence.
 */
package com.dream.baselib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.FetchUserInfoAction
import app.api.ApiService
import auth.manager.TokenManager
import com.dream.common.AppHelperStub
import com.dream.common.adn.AdController
import com.dream.common.api.model.AdLocationResponse
import com.dream.common.api.model.PolicyLinksResponse
import com.dream.common.privacy.PrivacyHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID

/** Holds the app context and the remote app config. */
object AppConfigUtils {

    private lateinit var context: Context
    var helper: AppHelperStub? = null
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }

    fun getContext(): Context = context

    /** The distribution channel named in the manifest. */
    fun getChannel(): String = AppKeyValueStore.isMiui(context)

    fun setHelper(helper: AppHelperStub) {
        this.helper = helper
    }

    /**
     * SupervisorJob keeps one failing block from cancelling the scope or its other blocks; blocks
     * run on the IO pool unless told otherwise.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun getMainHandler(): Handler = handler

    /** Runs [block] off the main thread. */
    fun runAsync(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(block = block)
    }

    /** Runs [block] on the main thread, in the app's scope. */
    fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        scope.launch(Dispatchers.Main, block = block)
    }

    /** Posts [event] on the event bus, under its class name. */
    /** Runs [block] off the main thread (the Alipay client blocks while it pays). */
    fun launch(block: suspend CoroutineScope.() -> Unit) = runAsync(block)

    fun post(event: Any) {
        // The channel is the event's runtime class name, so an observer must subscribe under that
        // exact name to receive it.
        LiveEventBus.get<Any>(event.javaClass.name).post(event)
    }

    /** The app's key that the backend checks on account logins. */
    val clientKey: String get() = context.packageName

    /** This device's Android id, kept in the KV store ("android_id"); a random id where the system has none. */
    @SuppressLint("HardwareIds")
    @Synchronized
    fun deviceId(): String {
        AppKeyValueStore.getString("android_id").takeIf { it.isNotEmpty() }?.let { return it }
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotEmpty() } ?: UUID.randomUUID().toString().replace("-", "").take(16)
        AppKeyValueStore.putString(id, "android_id")
        return id
    }

    fun statClass(): String = deviceId()

    /** Checks that the app context is set before an SDK call that needs it. */
    /** A line on the config's state, for error logs. */
    @JvmStatic
    fun getErrorInfo(): String = "app config " + if (AdController.config == null) "not loaded" else "loaded"

    fun prepare() {
        // Throws IllegalStateException with this message when initialize has not run.
        check(::context.isInitialized) { "AppConfigUtils.initialize was not called" }
    }

    /**
     * Loads the app config off the main thread, trying up to [retries] times: first the device
     * session (a device login while no token is held, then the user info), then the config, which
     * AdController holds (switches, ext info; the agreement URLs go to PrivacyHelper), with the
     * default ad slots (none when their request fails). [callback] then learns whether the config
     * is loaded. A loaded config is kept unless [force] is set.
     */
    fun fetchConfig(force: Boolean, callback: (Boolean) -> Unit, retries: Int) {
        scope.launch {
            deviceId() // stores android_id, which the device login reads; before, a first login sent an empty id
            var attempt = 0
            // attempt++ < retries allows exactly retries passes: 3 gives passes 0, 1 and 2, and 0
            // gives none. With force false and a config already held, the loop is skipped and the
            // callback gets true at once.
            while ((force || AdController.config == null) && attempt++ < retries) {
                if (TokenManager.getInstance().token.isNullOrEmpty()) {
                    ApiService.fetchConfig()?.let { TokenManager.getInstance().saveTokens(it, 0) }
                }
                // If there is still no token after the device login, this pass is spent and the
                // next one starts again from the login.
                if (TokenManager.getInstance().token.isNullOrEmpty()) continue
                FetchUserInfoAction(this)
                val config = ApiService.fetchAppConfig() ?: continue
                AdController.loadAdLocation { ApiService.fetchAdLocation() ?: AdLocationResponse() }
                // Assigned only after the ad slots are requested, so a non-null config means that
                // request has been made.
                AdController.config = config
                PrivacyHelper.policyLinks = PolicyLinksResponse(config.extInfo?.get("privacy_policy"), config.extInfo?.get("user_agreement"))
                break
            }
            // Runs on the IO thread, so a callback that touches views must switch to the main
            // thread, for instance through launchInScope.
            callback(AdController.config != null)
        }
    }
}
