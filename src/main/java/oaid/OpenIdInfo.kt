/*
 * A mutable result holder whose fields start as null, false and 0. OpenIdResult subclasses it
 * without changes.
 */
package oaid

/** An OAID reading: the id, whether the user limits ad tracking, and the vendor service version. */
open class OpenIdInfo {
    var oaid: String? = null
    var isTrackingLimited = false
    var version = 0L
}

class OpenIdResult : OpenIdInfo()
