/*
 * Turns the QQ SDK's login outcome into a LoginResult for the owning QqLoginManager's callback,
 * always with type code 2. A null or empty JSON result is reported as failure. Otherwise the JSON
 * seeds and then saves the Tencent session, is parsed into a bean, and is handed to
 * QqUserInfoFetcher on an async task. Cancel and SDK errors are forwarded directly, so a null
 * callback silently drops every outcome.
 */
package app.impl.login.qq

import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.JsonUtils
import oooO0OOOoo.data.QQLoginBean
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import logging.AppLogger
import app.impl.login.qq.LoginResult
import org.json.JSONException
import org.json.JSONObject

// ─────────────────────────────────────────────────────────────────────────────
// 内部回调实现
// ─────────────────────────────────────────────────────────────────────────────

class QqLoginCallback(val owner: QqLoginManager) : IUiListener {

    override fun onComplete(resultObj: Any?) {
        if (resultObj == null) {
            owner.callback?.invoke(LoginResult.Error(2, "QQ登录失败"))
            return
        }
        val json = resultObj as JSONObject
        if (json.length() == 0) {
            owner.callback?.invoke(LoginResult.Error(2, "QQ登录失败"))
            return
        }
        try {
            // 初始化会话，提取 token 信息
            owner.tencent.initSessionCache(json)
            val expiresIn = owner.tencent.expiresIn

            val accessToken = owner.tencent.accessToken

            // 访问令牌不写入日志
            AppLogger.logDebugWithTag("QQLoginHandler", "onComplete: $expiresIn ")

            // 解析为 bean，解析失败时为 null
            val bean: QQLoginBean? = try {
                // A parse failure yields a null bean rather than ending the login; the session is
                // still saved and the fetcher receives null.
                JsonUtils.gson.fromJson(json.toString(), QQLoginBean::class.java)
            } catch (e: Exception) {
                null
            }

            // 保存会话
            owner.tencent.saveSession(json)

            // 异步继续处理登录结果
            AppConfigUtils.runAsync {
                QqUserInfoFetcher(this@QqLoginCallback, owner, bean).fetch(this)
            }
        } catch (e: JSONException) {
            owner.callback?.invoke(LoginResult.Error(2, "QQ登录数据解析失败"))
            AppLogger.logErrorWithTag("QQLoginHandler", "onComplete: $e")
        }
    }

    override fun onCancel() {
        AppLogger.logDebugWithTag("QQLoginHandler", "onCancel:  ")
        owner.callback?.invoke(LoginResult.Cancel(2))
    }

    override fun onError(error: UiError) {
        AppLogger.logErrorWithTag("QQLoginHandler", "onError: ${error.errorMessage}")
        owner.callback?.invoke(LoginResult.Error(2, "QQ登录失败: ${error.errorMessage}"))
    }
}
