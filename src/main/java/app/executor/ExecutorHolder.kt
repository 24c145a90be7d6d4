/*
 * Builds request tokens from a caller's time and a process-wide counter.
 */
package app.executor

import java.util.concurrent.atomic.AtomicInteger

object ExecutorHolder {
    /**
     * The counter starts at 0, so calling nextToken(42) twice gives 42-1, then 42-2.
     */
    private val sequence = AtomicInteger()

    /** A request token unique in this process: the time and a running number. */
    @JvmStatic
    fun nextToken(time: Long): String = "$time-${sequence.incrementAndGet()}"
}
