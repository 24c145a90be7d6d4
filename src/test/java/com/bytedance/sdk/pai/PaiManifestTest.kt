/*
 * Round-trips the SDK's image manifest through readManifest and asyncWriteManifest. Reading a PNG
 * that was never marked fails with code 2. Writing produces a new file at a different path that
 * still decodes as a bitmap. Reading that file back gives the app id as producer, the package name
 * as propagator, and equal produce and propagate ids. A path with no file behind it fails with
 * code -6. Every call blocks through PaiTestSupport.await, and success data and PAIError both
 * arrive as one Any that the test casts.
 */
package com.bytedance.sdk.pai

import android.graphics.BitmapFactory
import com.bytedance.sdk.pai.IPAIService.IPAICallback
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIManifestReadRequest
import com.bytedance.sdk.pai.model.PAIManifestReadResult
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult
import com.bytedance.sdk.pai.model.PAIOthers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaiManifestTest {

    /**
     * Turns both outcomes into one value passed to done, so a wrong outcome shows up as a
     * ClassCastException at the caller's cast.
     */
    private fun <T> callback(done: (Any) -> Unit) = object : IPAICallback<T> {
        override fun onSuccess(data: T, others: PAIOthers?) = done(data as Any)
        override fun onError(error: PAIError) = done(error)
    }

    private fun read(path: String): Any = PaiTestSupport.await { done ->
        PAISdk.service().readManifest(PAIManifestReadRequest(localPath = path), callback<PAIManifestReadResult>(done))
    }

    @Test
    fun manifestWrittenIntoImageReadsBack_imageWithoutOneFails() {
        val app = PaiTestSupport.startSdk()
        val image = PaiTestSupport.pngFile(app, "plain.png")

        val unmarked = read(image.path) as PAIError
        assertEquals(2, unmarked.code)

        val written = PaiTestSupport.await<Any> { done ->
            PAISdk.service().asyncWriteManifest(PAIManifestWriteRequest(localPath = image.path), callback<PAIManifestWriteResult>(done))
        } as PAIManifestWriteResult
        val out = written.localPath!!
        // The writer leaves the source file alone and returns a separate output path.
        assertNotEquals(image.path, out)
        assertNotNull("still an image", BitmapFactory.decodeFile(out))

        val info = (read(out) as PAIManifestReadResult).info!!
        assertEquals(PaiTestSupport.appId(app), info.getString("content_producer"))
        assertEquals(app.packageName, info.getString("content_propagator"))
        // For a freshly written image, the produce id and the propagate id carry the same value.
        assertEquals(info.getString("produce_id"), info.getString("propagate_id"))

        val missing = read(File(app.cacheDir, "none.png").path) as PAIError
        assertEquals(-6, missing.code)
    }
}
