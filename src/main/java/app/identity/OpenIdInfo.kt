/*
 * Holds a returned id in one public field, null until set.
 */
package app.identity

/** The id that a vendor id service returned. */
class OpenIdInfo {
    @JvmField
    var cachedHashBytes: String? = null
}
