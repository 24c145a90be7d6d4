/*
 * Host services that TTCNPA reads once at init; report receives each event name with its JSON
 * payload as a string.
 */
package com.bytedance.ttcnpa

import android.content.Context
import java.util.concurrent.ScheduledExecutorService

interface ITTCNPADepend {
    open fun report(category: String, metrics: String)

    open val context2: Context
    /**
     * TTCNPA passes a null storagePath or versionName on as an empty string, and replaces a null
     * executor with a one-thread pool.
     */
    open val storagePath: String?
    open val isDebug: Boolean
    open val versionName: String?
    open val executor: ScheduledExecutorService?
}
