package app.task

import DorveLix.DeviceIdProvider

/** One step of the id chain: whose store it reads and writes, and which id (0 openudid, 1 clientudid, else device_id). */
class ResolveStep(@JvmField val provider: DeviceIdProvider, @JvmField val index: Int) {
    /**
     * True when the value holds an id (a non-empty string): resolveId keeps a given id, takes the
     * stored one in place of a missing one, and stores a new one, as it reads this flag.
     */
    fun isBlank(value: Any?): Boolean = value is String && value.isNotEmpty()
}
