package com.bytedance.sdk.pai.utils

import android.os.SystemClock

/**
 * A clock synchronized with a remote server.
 */
object ServerClock {

    private var serverTime: Long? = null
    private var elapsedAtSync: Long? = null
    private var lowestSequence = Long.MAX_VALUE

    fun update(sequence: Long, timeMillis: Long) {
        // Only a sequence lower than every earlier one is accepted, so the first update always
        // applies and higher ones are ignored.
        if (sequence < lowestSequence) {
            serverTime = timeMillis
            elapsedAtSync = SystemClock.elapsedRealtime()
            lowestSequence = sequence
            Logger2.log("update server time $serverTime")
        }
    }

    /**
     * Returns the current time in milliseconds since the
     * Unix epoch, adjusted for the server-client time offset.
     */
    fun now(): Long {
        val serverTime = serverTime
        val elapsedAtSync = elapsedAtSync
        return if (serverTime != null && elapsedAtSync != null) {
            // Example: synced at elapsed 5,000 with server time 1,000,000; at elapsed 8,000 this
            // returns 1,003,000.
            SystemClock.elapsedRealtime() - elapsedAtSync + serverTime
        } else {
            // Before any update, the device wall clock is used.
            System.currentTimeMillis()
        }
    }
}
