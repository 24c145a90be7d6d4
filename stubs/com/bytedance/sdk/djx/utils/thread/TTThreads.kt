// Stand-in for the closed DJX SDK's thread utilities: daemon thread pools from java.util.concurrent.
package com.bytedance.sdk.djx.utils.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

/** A task for TTExecutor. */
abstract class TTRunnable : Runnable

class TTExecutor private constructor() {
    private val pool = Executors.newCachedThreadPool(TTThreadPool.daemonFactory)

    fun executeDefaultTask(task: TTRunnable) {
        pool.execute(task)
    }

    companion object {
        private val instance = TTExecutor()

        @JvmStatic
        fun get(): TTExecutor = instance
    }
}

object TTThreadPool {
    internal val daemonFactory = ThreadFactory { task -> Thread(task, "tt_pool").apply { isDaemon = true } }

    @JvmStatic
    fun newDefaultThreadPool(): ExecutorService = Executors.newCachedThreadPool(daemonFactory)

    @JvmStatic
    fun newDelayThreadPool(): ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(daemonFactory)
}
