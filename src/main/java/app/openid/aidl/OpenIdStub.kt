/*
 * Holds a mutable transaction code that starts at 1.
 */
package app.openid.aidl

/** The IOpenID transaction that returns an id. */
object OpenIdStub {
    @JvmField
    var transactionType = 1
}
