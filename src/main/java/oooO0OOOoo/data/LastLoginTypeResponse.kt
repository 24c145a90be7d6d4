/*
 * Carries a single nullable authType string, which code shrinking leaves intact.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

@Keep
data class LastLoginTypeResponse(
    val authType: String?
)
