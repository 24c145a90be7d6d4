/*
 * Keeps the app's login plumbing in one singleton: init reads the QQ and WeChat ids and builds
 * only the SDK managers whose id is present, goLogin stores one caller's callback and opens
 * LoginActivity, and the notify methods later report to that stored callback. doWeChatLogin and
 * doQQLogin install a converter on the matching manager that maps SDK results into the LoginResult
 * of oooO0OOOoo.ui. init must run before either sign-in; otherwise they fail at once with codes 1
 * and 2. Only one caller is tracked at a time, since each goLogin replaces the stored callback.
 */
package app

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.impl.login.qq.LoginResult as SdkLoginResult
import app.impl.login.qq.QqLoginCallback
import app.impl.login.qq.QqLoginManager
import app.impl.login.wx.WxLoginManager
import app.login.util.LoginHelper
import auth.manager.TokenManager
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import loginapi.LoginSuccess
import loginapi.WxLoginConfig
import oooO0OOOoo.ui.LoginActivity
import oooO0OOOoo.ui.LoginResult

/**
 * The app's logins in one place: opens the login screen for a caller and reports back to it, and
 * runs the WeChat and QQ sign-ins. The app ids come from the manifest's WX_APP_ID / QQ_APP_ID
 * meta-data; without one, that sign-in is off.
 */
object AggregationLoginManager {

    interface LoginCallback {
        fun onLoginSuccess(loginType: String, loginData: Map<String, String>)
        fun onLoginCancelled(loginType: String)
    }

    /**
     * Stays "" until init; if it is still empty after init, qq stays null.
     */
    var qqid = ""
        private set
    var wxid = ""
        private set
    private var callback: LoginCallback? = null
    /**
     * Set by each goLogin and read only by notifyLoginFailed.
     */
    private var showErrorToast = true
    /**
     * Assigned only in init, and only when a QQ id was found.
     */
    private var qq: QqLoginManager? = null
    var wx: WxLoginManager? = null
        private set

    fun init() {
        val context = AppConfigUtils.getContext()
        qqid = AppKeyValueStore.getEmuiVersion(context, "QQ_APP_ID")
        wxid = AppKeyValueStore.getEmuiVersion(context, "WX_APP_ID")
        // The listener wraps this manager and is what handleQQActivityResult passes to the Tencent
        // SDK.
        if (qqid.isNotEmpty()) qq = QqLoginManager().apply {
            tencent = Tencent.createInstance(qqid, context)
            listener = QqLoginCallback(this)
        }
        if (wxid.isNotEmpty()) {
            wx = WxLoginManager(WxLoginConfig(wxid, AppKeyValueStore.getEmuiVersion(context, "WX_APP_SECRET")))
            // The API is registered with the id before any SendAuth request; it is stored on
            // WxLoginManager itself, not on wx.
            WxLoginManager.api = WXAPIFactory.createWXAPI(context, wxid, true).apply { registerApp(wxid) }
        }
    }

    /** Whether an account (not just the device) is logged in. */
    fun isLogin(tag: String, reason: String): Boolean =
        LoginHelper.storeType in 1..4 && !TokenManager.getInstance().token.isNullOrEmpty()

    /** Opens the login screen; [callback] hears how it ends. An account already logged in succeeds at once unless [forceRefresh]. */
    fun goLogin(forceRefresh: Boolean, showErrorToast: Boolean, callback: LoginCallback) {
        // Example: storeType 2 with a stored token reports success at once with that token and
        // opens no screen; forceRefresh true always opens it.
        if (!forceRefresh && isLogin("goLogin", "already")) {
            callback.onLoginSuccess(LoginHelper.getTypeName(LoginHelper.storeType), mapOf("token" to TokenManager.getInstance().token.orEmpty()))
            return
        }
        // Replaces any earlier caller's callback, so only the latest goLogin hears the result.
        this.callback = callback
        this.showErrorToast = showErrorToast
        val context = AppConfigUtils.getContext()
        // NEW_TASK is needed because the start comes from the application context, not an
        // activity.
        context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * A missing token or avatar becomes "", a missing unionId falls back to openId, and any
     * unlisted result type becomes LoginFailed with code 0.
     */
    private fun toLoginResult(result: SdkLoginResult): LoginResult = when (result) {
        is LoginSuccess -> LoginResult.LoginSuccess(result.type, result.accessToken.orEmpty(), result.avatar.orEmpty(), result.openId, result.unionId ?: result.openId, result.nickname)
        is SdkLoginResult.Error -> LoginResult.LoginFailed(result.code, result.msg)
        is SdkLoginResult.Cancel -> LoginResult.LoginCanceled(result.code)
        else -> LoginResult.LoginFailed(0, result.toString())
    }

    fun doWeChatLogin(activity: Activity, callback: (LoginResult) -> Unit) {
        val api = WxLoginManager.api
        // A null api, as when init found no WeChat id, ends here with code 1.
        if (api == null || !api.isWXAppInstalled) {
            callback(LoginResult.LoginFailed(1, "未安装微信客户端"))
            return
        }
        wx?.callback = { callback(toLoginResult(it)) }
        // The request carries the package name as its state.
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = activity.packageName })
    }

    fun doQQLogin(activity: Activity, callback: (LoginResult) -> Unit) {
        // return callback(...) both reports and leaves, since callback returns Unit.
        val manager = qq ?: return callback(LoginResult.LoginFailed(2, "未配置QQ登录"))
        manager.callback = { callback(toLoginResult(it)) }
        manager.login(activity)
    }

    fun handleQQActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Hands the result to the listener made in init; with no QQ id that listener is null.
        Tencent.onActivityResultData(requestCode, resultCode, data, qq?.listener)
    }

    /** Reports a login of [type] to the caller of goLogin. */
    fun notifyLoginSuccess(type: Int, data: Map<String, String>) {
        callback?.onLoginSuccess(LoginHelper.getTypeName(type), data)
        // Cleared after the first report, so a repeated success reaches no one.
        callback = null
    }

    fun notifyLoginFailed(type: Int, msg: String) {
        // Posting to the main handler lets this run from any thread; the stored callback is not
        // told of the failure.
        if (showErrorToast) AppConfigUtils.getMainHandler().post { Toast.makeText(AppConfigUtils.getContext(), msg, Toast.LENGTH_SHORT).show() }
    }

    fun notifyLoginCanceled(type: Int) {
        // Unlike success, the callback is kept here, so a later success still reaches it.
        callback?.onLoginCancelled(LoginHelper.getTypeName(type))
    }

    fun clearCallback() {
        callback = null
    }

    fun release() {
        // Drops the converters set by the two sign-ins, so the managers no longer hold those
        // lambdas or the callers they capture.
        qq?.callback = null
        wx?.callback = null
    }
}
