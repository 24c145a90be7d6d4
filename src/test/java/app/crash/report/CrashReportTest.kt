/*
 * Tests CrashReportHelper four ways: the main-looper print hook that records dispatched messages,
 * and a protected-crash report uploaded to a local CrashCollector. It also covers the exit-info
 * steps that fill a CrashDataSink and the byte cipher round trip. The collector address reaches
 * the code through a system property. The teardown clears that property and stops the collector.
 */
package app.crash.report

import android.app.ApplicationExitInfo
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.ralnevan.insight.O0O0ou166O0O0ou8bcu166_2
import com.ralnevan.insight.collector.CrashCollector
import crashdata.CrashDataSink
import looper.LooperHook
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder
import protector.CrashRule

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val collector = CrashCollector(0)

    @After
    fun stop() {
        collector.stop()
        System.clearProperty("insight.collector")
    }

    /** The main-looper hook records dispatched messages; a protected crash's report reaches the collector. */
    @Test
    fun looperHookAndPortraitCrashReport() {
        System.setProperty("insight.collector", collector.url())
        // The static context is set before getInstance, so it is in place when the helper starts.
        O0O0ou166O0O0ou8bcu166_2.`oOooOęoOooOၑę` = context
        CrashReportHelper.getInstance(context)
        // The main looper prints these two lines around each message it dispatches.
        LooperHook.printer.println(">>>>> Dispatching to Handler (android.os.Handler) {1} cb: 0")
        LooperHook.printer.println("<<<<< Finished to Handler (android.os.Handler) {1} cb")
        val event = CrashReportHelper.getEventsJson()!!.getJSONObject(0)
        assertEquals(1, event.getInt("id"))
        assertTrue(event.getString("extra").startsWith(">>>>> Dispatching"))
        val rule = CrashRule().apply { ruleId = "r9" }
        CrashReportHelper.reportPortraitCrash(IllegalStateException("boom"), Thread.currentThread(), rule, "md5", "uuid-1")
        val deadline = System.currentTimeMillis() + 20_000
        // The upload happens off this thread, so this polls every 20 ms for up to 20 seconds.
        while (collector.uploads.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Only the /crash/java upload is examined, in case other paths also reach the collector.
        val report = JSONObject(collector.uploads.single { it.path == "/crash/java" }.parts["json"]!!)
        val data = report.getJSONObject("data")
        assertEquals("crash_defend", data.getString("event_type"))
        assertEquals("r9", data.getString("rule_id"))
        assertEquals("uuid-1", data.getString("crash_uuid"))
        assertEquals(context.packageName, report.getJSONObject("header").getString("package"))
    }

    /** An ANR exit's info fills the crash body: reason, process, user-exit flag, filters. */
    @Test
    fun exitInfoSteps() {
        val info = ApplicationExitInfoBuilder.newBuilder()
            .setPid(42).setProcessName("com.evvidex.aiwdzs").setReason(ApplicationExitInfo.REASON_ANR)
            .setTimestamp(1000L).setImportance(100).setPss(4096).setRss(2048).build()
        val helper = CrashReportHelper(info, 3)
        var data = CrashDataSink()
        // Steps 0 through 4 run in order, and each returns the sink the next step fills.
        for (step in 0..4) data = helper.collectExitInfo(step, data)
        assertEquals("ANR", data.data.getString("exit_reason"))
        assertEquals(42, data.data.getInt("pid"))
        assertEquals("false", data.data.getString("user_exit"))
        // setPss(4096) appears in the filters object as 4MB, that is 4096 divided by 1024.
        assertEquals("4MB", data.data.getJSONObject("filters").getString("exit_pss"))
    }

    /** Upload bodies encrypt with a fresh nonce and decrypt back. */
    @Test
    fun streamCipherRoundTrip() {
        val helper = CrashReportHelper(14)
        val body = "crash body 崩溃".toByteArray()
        val sealed = helper.processBytes(body)
        // The output is the input plus 12 bytes. The body here is 17 UTF-8 bytes, 11 ASCII plus 3
        // for each of the two Chinese characters, so the sealed array is 29 bytes.
        assertEquals(body.size + 12, sealed.size)
        assertArrayEquals(body, helper.decryptBytes(sealed))
    }
}
