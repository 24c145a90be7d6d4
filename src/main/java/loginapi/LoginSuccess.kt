package loginapi

import app.impl.login.qq.LoginResult

/** A WeChat (type 1) or QQ (type 2) sign-in: the provider's token and the user's profile. */
class LoginSuccess(
    val accessToken: String?,
    val openId: String,
    val type: Int,
    val unionId: String?,
    val nickname: String?,
    val avatar: String?,
) : LoginResult()

/** The app's WeChat registration. */
class WxLoginConfig(val appId: String, val appSecret: String)
