/*
 * Wraps a remote binder; asBinder returns it, and it is null until set.
 */
package app.openid.aidl

import android.os.IBinder

/** Proxy of a remote IOpenID service: calls go through transact on its binder. */
class AlipayOrderParams : AdapterRegistry {
    @JvmField
    var remote: IBinder? = null

    override fun asBinder(): IBinder? = remote
}
