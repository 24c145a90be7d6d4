/*
 * Checks that the painting detail screen's save inserts a PNG row into MediaStore images, writes a
 * decodable bitmap to that row's stream, and toasts once the media scan reports back. The shadow
 * content resolver is told to give the insert id 7 and is given an output stream for exactly that
 * URI, so the bytes the screen writes land in a buffer the test can decode. CompletingScanner
 * replaces Robolectric's scanner so that the completion callback, and with it the toast, actually
 * runs.
 */
package com.evvidex.aiwdzs

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import com.evvidex.aiwdzs.activity.PaintingShowReActivity
import com.evvidex.aiwdzs.entry.PaintingBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The painting detail's save: the shown image goes to the gallery and the scan reports back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PaintingSaveTest.CompletingScanner::class])
class PaintingSaveTest {

    /** Robolectric's scanner records paths but never answers; this one answers each path. */
    @Implements(MediaScannerConnection::class)
    class CompletingScanner {
        companion object {
            @JvmStatic
            @Implementation
            fun scanFile(context: Context, paths: Array<String>, types: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
                // Answers synchronously with each path parsed as a URI. With a null callback
                // nothing is reported.
                paths.forEach { callback?.onScanCompleted(it, Uri.parse(it)) }
            }
        }
    }

    @Test
    fun saveWritesTheImageToTheGalleryAndToastsWhenScanned() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val resolver = shadowOf(app.contentResolver)
        // This id must equal the segment appended to the URI on the next line, or the screen's
        // writes would not reach written.
        resolver.setNextDatabaseIdForInserts(7)
        val written = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7"), written)
        val intent = Intent(app, PaintingShowReActivity::class.java)
            .putExtra("painting_data", PaintingBean(1, "山水", "国风", "1:1", R.mipmap.bg_painting_type_five))
        val screen = Robolectric.buildActivity(PaintingShowReActivity::class.java, intent).setup().get()

        screen.mBinding.tvSave.performClick()
        // Idling runs the main-thread work queued by the click, which here ends in the toast
        // raised from the scan callback.
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the save inserted no row or more than one.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/png", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertNotNull(BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size()))
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast())
    }
}
