/*
 * Login token request: accessToken and type must be non-null, and deviceNum, unionId and loginId
 * default to null.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

@Keep
data class TokenRequest(val accessToken: String, val avatarUrl: String?, val deviceNum: String? = null, val nickName: String?, val otherId: String?, val timeStamp: Long?, val type: String, val unionId: String? = null, val loginId: String? = null)
