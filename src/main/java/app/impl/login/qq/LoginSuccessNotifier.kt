/*
 * Builds a LoginSuccess from the QQ login bean's token and openid, plus the optional profile, and
 * hands it to the manager's callback.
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
     * Returns null when no callback is set; fromJsonObject must be non-null, while a missing
     * profile only leaves nickname and avatar null.
     */
    fun notifyCallback(): Unit? {
        //吧QQLoginBean也传出去
        return manager.callback?.invoke(
            LoginSuccess(
                fromJsonObject!!.access_token,
                fromJsonObject.openid,
                2,
                null,
                qqUserInfo?.nickname,
                qqUserInfo?.figureurl_qq_2
            )
        )
    }
}
