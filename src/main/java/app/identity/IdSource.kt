/*
 * The nullable result of getOpenIdInfo lets a source report no id.
 */
package app.identity

import android.content.Context

/** A source of a device id that a vendor service hands out. */
interface IdSource {
    fun getOpenIdInfo(context: Context): OpenIdInfo?

    fun isSupported(context: Context): Boolean
}
