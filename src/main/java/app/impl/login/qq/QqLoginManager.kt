/*
 * Starts a QQ login through the Tencent SDK. tencent must be assigned and listener set before
 * login is called, and results reach the caller through callback, which QqLoginCallback invokes.
 */
package app.impl.login.qq

import android.app.Activity
import com.dream.baselib.utils.AppConfigUtils
import com.tencent.tauth.Tencent
import logging.AppLogger
import app.impl.login.qq.LoginResult

/**
 * QQ 登录管理器。
 */
class QqLoginManager {

    lateinit var tencent: Tencent

    var listener: QqLoginCallback? = null

    var callback: ((LoginResult) -> Unit)? = null

    /**
     * 未安装 QQ 时直接回调错误，否则以 scope "all" 发起登录，并按返回码记录日志。
     */
    fun login(activity: Activity) {
        val installed = tencent.isQQInstalled(AppConfigUtils.getContext())

        if (!installed) {
            callback?.invoke(LoginResult.Error(2, "未安装QQ客户端"))
            return
        }
        val code = tencent.login(activity, "all", listener)
        // A return code of -1 also logs out to clear the SDK session, and any unlisted code logs
        // an empty message.
        val msg = when (code) {
            -1   -> { tencent.logout(activity); "异常" }
            1    -> "使用Activity登陆"
            2    -> "使用H5登陆或显示下载页面"
            0    -> "正常"
            else -> ""
        }
        AppLogger.logDebugWithTag("QQLoginHandler", "login: $msg ")
    }
}
