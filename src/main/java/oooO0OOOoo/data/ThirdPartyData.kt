package oooO0OOOoo.data

import androidx.annotation.Keep

/** QQ's login answer. */
@Keep
data class QQLoginBean(
    val access_token: String,
    val openid: String,
    val expires_in: Long? = null,
    val pay_token: String? = null,
)

/** QQ's user profile. */
@Keep
data class QQUserInfo(val nickname: String? = null, val figureurl_qq_2: String? = null)

/** WeChat's user profile. */
@Keep
data class WXUserInfoBean(
    val openid: String,
    val unionid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
)
