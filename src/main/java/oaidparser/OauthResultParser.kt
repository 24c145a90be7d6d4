/*
 * Reads two values from a bound service over raw Binder transactions: transaction 1 yields a
 * string and transaction 2 an int turned into a Boolean, returned together as a pair. Both go
 * through call, which obtains, fills and recycles its own pair of parcels.
 */
package oaidparser

import android.os.IBinder
import android.os.Parcel
import app.identity.EventLogger

/** Reads the OAID (call 1) and the tracking-limited flag (call 2) from Huawei's OpenIDs service. */
class OauthResultParser(override val timeoutSeconds: Int) : EventLogger {
    override fun parse(binder: IBinder): Pair<String?, Boolean> {
        // With flags 0 transact is synchronous, so each call blocks the caller's thread until the
        // service replies, and the two run in order.
        val oaid = call(binder, 1) { it.readString() }
        // Any non-zero int counts as true, so 1 and -1 both give limited = true.
        val limited = call(binder, 2) { it.readInt() != 0 }
        return Pair(oaid, limited)
    }

    private fun <T> call(binder: IBinder, code: Int, read: (Parcel) -> T): T {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
            binder.transact(code, data, reply, 0)
            // Rethrows an exception the service wrote into the reply, for example a
            // SecurityException, so read only ever sees a normal reply.
            reply.readException()
            return read(reply)
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}
