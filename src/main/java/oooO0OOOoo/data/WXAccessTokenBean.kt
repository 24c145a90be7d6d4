/*
 * Holds a token response's error, token and identity fields, plus locally computed expiry times.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

/**
 * Expiry defaults are epoch milliseconds taken at construction: the access token gets now plus
 * 7000 s (about 1.9 h), the refresh token now plus 2505600 s (29 days).
 */
@Keep
data class WXAccessTokenBean(
    val errcode: String? = null,
    val errmsg: String? = null,
    val access_token: String? = null,
    val expires_in: Int? = null,
    val refresh_token: String? = null,
    val openid: String? = null,
    val scope: String? = null,
    val unionid: String? = null,
    var access_token_expires: Long = System.currentTimeMillis() + (7000 * 1000),
    val refresh_token_expires: Long = System.currentTimeMillis() + (2505600 * 1000L),
)
