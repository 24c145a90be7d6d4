/*
 * Refresh request body; callers supply only refresh_token, while grant_type and scope default.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

@Keep
data class TokenRefreshRequest(
    val grant_type: String = "refresh_token",
    val scope: String = "user",
    val refresh_token: String,
)
