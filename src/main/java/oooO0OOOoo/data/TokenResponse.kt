/*
 * Token response whose tokens, token_type and expires_in are required; all other fields default to
 * null.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

@Keep
data class TokenResponse(
    val access_token: String,
    val exp: Float? = null,
    val expires_in: Int,
    val iat: Float? = null,
    val jti: String? = null,
    val refresh_token: String,
    val token_type: String,
    val user_info: UserInfo? = null,
    val deviceNum: String? = null
) {
    /**
     * Camel-case alias that returns access_token unchanged, matching TokenRequest's naming.
     */
    val accessToken: String get() = access_token
}
