/*
 * Checks SystemUtil's crash log in a temporary folder; its folder, file name and prefix are
 * static, so all three are set before the first write.
 */
package utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class CrashLogCapTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /** Entries append while the file stays within 50 KB; the one that would pass it replaces the file. */
    @Test
    fun appendsUntilFiftyKilobytesThenStartsOver() {
        SystemUtil.LOG_DIR = tmp.root.path
        SystemUtil.LOG_FILE_NAME = "crash.log"
        SystemUtil.LOG_PREFIX = "P"
        SystemUtil.appendToLogFile(arrayListOf("a", "b"))
        SystemUtil.logStackTrace(IllegalStateException("boom"))
        val file = File(tmp.root, "crash.log")
        val text = file.readText()
        assertTrue(text.startsWith("P, a, b\nP, java.lang.IllegalStateException: boom"))
        // With "P, " and a newline, this entry is 3 + 51,196 + 1 = 51,200 bytes, exactly 50 KB.
        val big = "x".repeat(51_200 - 4)
        SystemUtil.appendToLogFile(arrayListOf(big))
        assertEquals("P, $big\n", file.readText())
    }
}
