/*
 * A vendor OAID source: one call reads the full id info, and the other reads only the tracking
 * limit and accepts a null context.
 */
package oaid

import android.content.Context

/** Reads a vendor's open advertising id (OAID). */
interface IdentityProvider {
    fun getOpenIdInfo(context: Context): OpenIdInfo

    fun isTrackingLimited(context: Context?): Boolean
}
