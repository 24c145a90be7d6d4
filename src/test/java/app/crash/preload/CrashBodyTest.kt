/*
 * Checks two paths of CrashPreloadTask under Robolectric. The first fills a crash body in two
 * steps and sends it through the upload client to a local CrashCollector. The second runs a
 * synchronous fetch against MockWebServer that ends without a body. The collector belongs to each
 * test instance. After each test it is stopped and its system property cleared, so the upload
 * target does not carry into later tests.
 */
package app.crash.preload

import com.ralnevan.insight.collector.CrashCollector
import com.ralnevan.insight.upload.O0Ooou16bO0Ooou6d0u16b_2
import crashbody.CrashBody
import crashrule.CrashRule
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashBodyTest {
    private val collector = CrashCollector(0)

    @After
    fun stop() {
        collector.stop()
        System.clearProperty("insight.collector")
    }

    /** A protected crash's body (rule, stack, thread, filters) is filled in two steps and reaches the collector. */
    @Test
    fun portraitCrashBodyReachesCollector() {
        // Points the insight.collector property at this collector's URL before the upload below;
        // the After method clears it again.
        System.setProperty("insight.collector", collector.url())
        val rule = CrashRule().apply { ruleId = "r7" }
        val task = CrashPreloadTask(3, rule, IllegalStateException("boom"), Thread.currentThread())
        // fill(0, ...) runs first and its result is passed to fill(1, ...), so the assertions
        // below see the fields of both steps in one body.
        val body = task.fill(1, task.fill(0, CrashBody()))
        assertEquals("r7", body.json.getString("rule_id"))
        assertTrue(body.json.getString("stack").startsWith("java.lang.IllegalStateException: boom"))
        assertEquals(Thread.currentThread().name, body.json.getString("crash_thread_name"))
        assertEquals("r7", body.json.getJSONObject("filters").getString("rule_id"))
        assertTrue(O0Ooou16bO0Ooou6d0u16b_2.`oOooOęoOooOၑę`().upload("/crash/java", JSONObject().put("data", body.json)))
        // single() also asserts that exactly one upload reached the collector.
        val sent = JSONObject(collector.uploads.single().parts["json"]!!).getJSONObject("data")
        assertEquals("r7", sent.getJSONObject("custom").getString("rule_id"))
    }

    /** An animation fetch that fails without a body gives an error result with its status. */
    @Test
    fun bodilessFailedFetchGivesAnErrorResult() {
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(204)) }
        // A 204 reply carries no body, so the result is expected to hold an exception whose
        // message names the status.
        val result = CrashPreloadTask(RuntimeEnvironment.getApplication(), server.url("/a.json").toString()).fetchSync()
        server.shutdown()
        assertTrue(result.exception!!.message!!.contains("Failed with 204"))
    }
}
