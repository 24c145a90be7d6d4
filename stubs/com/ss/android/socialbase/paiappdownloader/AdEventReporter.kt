// Stand-in for the closed ad SDK's event helper: stamps an event message with its event id and
// result type under the two control keys.
package com.ss.android.socialbase.paiappdownloader

import android.util.SparseArray

object AdEventReporter {
    @JvmStatic
    fun report(eventId: Int, message: SparseArray<Any>, idKey: Int, typeKey: Int, type: Class<*>) {
        message.put(idKey, eventId)
        message.put(typeKey, type)
    }
}
