/*
 * Names threads threadName-1, threadName-2 and so on from a per-factory counter. Unless
 * ignoreStatusCheck is set, each new thread is made non-daemon and given normal priority.
 */
package com.ss.android.ad.applinksdk.util

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.JvmOverloads

internal class NamedThreadFactory @JvmOverloads constructor(
    private val threadName: String,
    private val ignoreStatusCheck: Boolean = false
) :
    ThreadFactory {
    private val threadCounter: AtomicInteger = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        val id = threadCounter.incrementAndGet()
        val thread = Thread(r, "$threadName-$id")
        // A new Thread inherits daemon status and priority from the thread creating it, so this
        // reset keeps pool threads independent of whichever caller triggered their creation.
        if (!ignoreStatusCheck) {
            if (thread.isDaemon) {
                thread.isDaemon = false
            }
            if (thread.priority != Thread.NORM_PRIORITY) {
                thread.priority = Thread.NORM_PRIORITY
            }
        }
        return thread
    }
}
