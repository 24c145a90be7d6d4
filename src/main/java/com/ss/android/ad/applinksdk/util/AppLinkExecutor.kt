/*
 * Runs delayed tasks on one lazily created scheduled pool whose threads are named after
 * AppLinkOpener. Scheduling failures are printed and swallowed, and no future is returned, so
 * callers cannot cancel or observe a task.
 */
package com.ss.android.ad.applinksdk.util

import com.ss.android.ad.applinksdk.core.AppLinkOpener
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppLinkExecutor {


    private var executor : ScheduledExecutorService? = null


    fun schedule(runnable: Runnable, delayMills: Long) {
        try {
            getExecutor()?.schedule(runnable, delayMills, TimeUnit.MILLISECONDS)
        } catch (throwable :Throwable) {
            throwable.printStackTrace()
        }
    }

    private fun getExecutor() : ScheduledExecutorService? {
        // The check is repeated inside the object lock so that first calls made at the same time
        // build only one pool.
        if (null == executor) {
            synchronized(this) {
                if (null == executor) {
                    executor = ScheduledThreadPoolExecutor(
                        0,
                        NamedThreadFactory(AppLinkOpener::class.java.name + "-ScheduledThreadPool")
                    )
                }
            }
        }
        return executor
    }

}
