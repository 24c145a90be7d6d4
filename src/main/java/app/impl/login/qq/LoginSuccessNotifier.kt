/*
 * Reports a QQ login outcome through the manager's callback: an error if no login data was parsed,
 * otherwise a success built from the token data and an optional user profile.
 */
package app.impl.login.qq

import oooO0OOOoo.data.QQLoginBean
import oooO0OOOoo.data.QQUserInfo
import loginapi.LoginSuccess

class LoginSuccessNotifier(
    private val manager: QqLoginManager,
    private val fromJsonObject: QQLoginBean?,
    private val qqUserInfo: QQUserInfo?
) {
    /**
     * Returns null without notifying anyone when the manager has no callback set. A missing
     * profile only leaves the nickname and avatar null, and the login still succeeds.
     */
    fun notifyCallback(): Unit? {
        // A token that Gson could not read ends the login as a parse failure.
        if (fromJsonObject == null) return manager.callback?.invoke(LoginResult.Error(2, "QQ登录数据解析失败"))
        //吧QQLoginBean也传出去
        return manager.callback?.invoke(
            LoginSuccess(
                fromJsonObject.access_token,
                fromJsonObject.openid,
                2,
                null,
                qqUserInfo?.nickname,
                qqUserInfo?.figureurl_qq_2
            )
        )
    }
}
