/*
 * Converts the login screen's result into this package's three-case result. A success is copied
 * field by field, but shifted: the screen's imageUrl fills openId, its openId fills loginId and
 * its state fills unionId. A cancel and a failure both carry the screen's loginType as their
 * number (requestId or errorCode), and a failure keeps the screen's message. Any other screen
 * result becomes a failure numbered by its type, with an empty message.
 */
package app.ui

import oooO0OOOoo.ui.LoginResult as ScreenLoginResult

/** The outcome of a WeChat/QQ sign-in as the WeChat/QQ-only login screen takes it. */
object ThirdPartyLogin {
    sealed class LoginResult

    /** [openId] carries the avatar URL, [loginId] the account's open id, [unionId] the nickname and [extra] the union id. */
    class LoginSuccess(
        val accessToken: String,
        val openId: String?,
        val loginId: String?,
        val unionId: String?,
        val extra: String?,
        val loginType: Int,
    ) : LoginResult()

    class LoginCanceled(val requestId: Int) : LoginResult()

    class LoginFailed(val errorCode: Int, val errorMessage: String) : LoginResult()

    fun from(result: ScreenLoginResult): LoginResult = when (result) {
        is ScreenLoginResult.LoginSuccess -> LoginSuccess(result.accessToken, result.imageUrl, result.openId, result.state, result.extra, result.loginType)
        is ScreenLoginResult.LoginCanceled -> LoginCanceled(result.loginType)
        is ScreenLoginResult.LoginFailed -> LoginFailed(result.loginType, result.message)
        else -> LoginFailed(result.type, "")
    }
}
