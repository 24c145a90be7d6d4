/*
 * The first get casts param to Context, asks a new DeviceIdManager for the open id info and caches
 * its isTrackingLimited. Later calls return the cached value whatever param they pass. A
 * non-Context param throws ClassCastException, and the volatile field with the lock makes the
 * lookup run once per instance.
 */
package oaid

import android.content.Context
import device.id.DeviceIdManager

/**
 * A value computed once, from the argument of the first get. Mode 2: whether the Huawei OAID
 * service limits ad tracking.
 */
class SingletonFactory<P, T>(private val mode: Int) {
    @Volatile
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    fun get(param: P): T {
        value?.let { return it }
        synchronized(this) {
            if (value == null) value = DeviceIdManager().getOpenIdInfo(param as Context).isTrackingLimited as T
            return value!!
        }
    }
}
