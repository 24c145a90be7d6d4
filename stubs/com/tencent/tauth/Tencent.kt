// Stand-in for the QQ Connect SDK (com.tencent.tauth, not on Maven Central): a plain sign-in
// stand-in. QQ is never installed here, so the app takes its own "not installed" path; a login
// started anyway is answered with an error, and the session calls keep the given token.
package com.tencent.tauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.common.AppContextHolder
import com.tencent.connect.auth.QQToken
import org.json.JSONObject

class Tencent private constructor(private val appId: String) {
    var accessToken: String? = null
        private set
    var expiresIn: Long = 0
        private set
    private var openId: String? = null

    fun isQQInstalled(context: Context): Boolean = context.packageManager.getLaunchIntentForPackage("com.tencent.mobileqq") != null

    /** Returns -1: this stand-in cannot sign in; [listener] hears why. */
    fun login(activity: Activity, scope: String, listener: IUiListener?): Int {
        // Fails at once here, while the QQ Connect SDK opens QQ or a web sign-in page.
        listener?.onError(UiError(-1, "QQ登录不可用", null))
        return -1
    }

    fun logout(context: Context) {
        accessToken = null
        openId = null
    }

    fun initSessionCache(json: JSONObject) {
        accessToken = json.optString("access_token")
        expiresIn = json.optLong("expires_in")
        openId = json.optString("openid")
    }

    /**
     * Kept only in memory here, while the QQ Connect SDK also stores the session for loadSession.
     */
    fun saveSession(json: JSONObject) = initSessionCache(json)

    fun getQQToken(): QQToken = QQToken(appId, accessToken, openId)

    companion object {
        @JvmStatic
        fun createInstance(appId: String, context: Context): Tencent {
            AppContextHolder.context = context.applicationContext
            return Tencent(appId)
        }

        /** No QQ screen is ever opened here, so no activity result is QQ's. */
        @JvmStatic
        fun onActivityResultData(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener?): Boolean = false
    }
}
