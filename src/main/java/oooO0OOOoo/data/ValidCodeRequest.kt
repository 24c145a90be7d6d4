/*
 * Groups a login ID, access token and package string into one request value.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

@Keep
data class ValidCodeRequest(
    val loginId: String,
    val accessToken: String,
    val pkg: String
)
