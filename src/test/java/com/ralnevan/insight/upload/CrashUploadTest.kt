/*
 * Sends a gzip multipart request with one json field to the java crash path of a local
 * CrashCollector. It then checks that the collector's success reply comes back from execute and
 * that the collector received the field text whole.
 */
package com.ralnevan.insight.upload

import com.ralnevan.insight.collector.CrashCollector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CrashUploadTest {
    private val collector = CrashCollector(0)

    @After
    fun stop() = collector.stop()

    /** A gzip multipart crash body reaches the collector whole, and its answer comes back. */
    @Test
    fun gzipMultipartReachesCollector() {
        val request = MultipartRequest(collector.url() + "/crash/java", hashMapOf("Content-Type" to "x"), true)
        request.addField("json", "{\"crash\":\"崩溃\"}")
        assertEquals("{\"code\":0,\"message\":\"success\"}", request.execute())
        assertEquals("{\"crash\":\"崩溃\"}", collector.uploads.single().parts["json"])
    }
}
