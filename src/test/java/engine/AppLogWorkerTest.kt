/*
 * Checks the retry timing of the engine's periodic tasks, using an engine built for each test from
 * an aid setting. RangersEventVerifyTask posts message 15 on the engine handler on the fourth run
 * that finds its event unsent, and resets its streak once the event is sent. BackoffTask takes its
 * next run time from the fail count and its backoff table, or 0 when a reset is pending.
 */
package engine

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppLogWorkerTest {
    private fun engine(id: String) =
        AdapterRegistry(ApplicationProvider.getApplicationContext(), AppSettings(mapOf("aid" to id)))

    @Test
    fun verifyLoopReportsAfterFourFailuresAndStopsOnceSent() {
        val engine = engine("verify")
        val task = RangersEventVerifyTask(engine, "launch")
        // Pausing the main looper keeps posted messages queued, so hasMessages can see them.
        shadowOf(Looper.getMainLooper()).pause()
        // Each run is due a second after the last one: step the last run back instead of waiting.
        repeat(3) {
            task.runIfDue()
            task.lastRunTime -= 1000L
        }
        assertFalse(engine.handler.hasMessages(15))
        val next = task.runIfDue()
        assertTrue(engine.handler.hasMessages(15))
        // runIfDue returns the next due time, one second after the run that just happened.
        assertEquals(task.lastRunTime + 1000L, next)
        // Once the event went out, the streak resets and nothing more is reported.
        engine.handler.removeMessages(15)
        // Marking the event as sent makes the next run succeed.
        engine.sentEvents.add("launch")
        task.lastRunTime -= 1000L
        task.runIfDue()
        assertEquals(0, task.failCount2)
        assertFalse(engine.handler.hasMessages(15))
    }

    @Test
    fun failuresCycleThroughBackoffAndResetRunsAtOnce() {
        val engine = engine("backoff")
        var result = false
        val task = object : BackoffTask(engine) {
            override fun prepare() {}
            override fun execute() = result
            override fun getTaskName() = "test"
            override fun getDefaultIntervalMs() = 100L
            override fun getBackoffIntervals() = longArrayOf(10L, 20L)
        }
        task.lastRunTime = 1000L
        task.failCount = 3
        // With lastRunTime at 1000 and intervals {10, 20}, a fail count of 3 gives 1010 and a fail
        // count of 2 gives 1020, so the two entries alternate as the count grows.
        assertEquals(1010L, task.getNextRunTime())
        task.failCount = 2
        assertEquals(1020L, task.getNextRunTime())
        task.resetPending = true
        assertEquals(0L, task.getNextRunTime())
        task.runIfDue()
        // The failing run raises the fail count from 2 to 3, even though a reset was pending.
        assertEquals(3, task.failCount)
        result = true
        task.lastRunTime = 0L
        task.runIfDue()
        // With lastRunTime at 0 the task is due, and a successful run clears the fail count.
        assertEquals(0, task.failCount)
    }
}
