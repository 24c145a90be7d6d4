/*
 * Writes one ALog file under filesDir, describes it with AlogUploadInfo and runs TaskRunnable type
 * 1 directly. It then checks the single multipart upload the local CrashCollector received.
 */
package app.diagnostics

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.alog.AlogUploadInfo
import com.ralnevan.insight.collector.CrashCollector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AlogUploadTest {
    private val collector = CrashCollector(0)

    @After
    fun stop() {
        collector.stop()
        System.clearProperty("insight.collector")
    }

    /** TaskRunnable type 1 sends the ALog files with their key to the collector's ALog address. */
    @Test
    fun alogUploadReachesCollector() {
        System.setProperty("insight.collector", collector.url())
        val dir = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "alog").apply { mkdirs() }
        val log = File(dir, "1.alog").apply { writeText("I/app: started") }
        val info = AlogUploadInfo().apply {
            logPath = dir.path
            uploadKey = "k1"
            fileName = "alog.zip"
            files = listOf(log.path)
        }
        // run() is called on the test thread, so the upload is expected to be complete when it
        // returns and the collector is read without polling.
        TaskRunnable(1, null, info, null, "u1").run()
        val upload = collector.uploads.single()
        assertEquals("/alog", upload.path)
        assertEquals("k1", upload.parts["uploadKey"])
        // Each file arrives as a part named after the file and holds the file's text.
        assertEquals("I/app: started", upload.parts["1.alog"])
    }
}
