/*
 * Opens WebViewActivity with a landing URL and an ad id. It checks that the page loads that URL
 * and that a download started inside its WebView becomes a DownloadManager request carrying the
 * user agent the WebView passed.
 */
package ad.download

import android.app.DownloadManager
import android.content.Intent
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.alralin.ad.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LandingPageDownloadTest {

    @Test
    fun aDownloadInTheLandingPageGoesToTheDownloader() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
            .putExtra("url", "http://127.0.0.1/landing").putExtra("adId", 42L)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The WebView is expected to be the first child of the content frame, and the cast fails
        // if anything else sits there.
        val webView = page.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("http://127.0.0.1/landing", shadowOf(webView).lastLoadedUrl)

        // Fires the WebView's registered download listener directly, with an APK mime type and a
        // content length of 10.
        shadowOf(webView).downloadListener.onDownloadStart("http://127.0.0.1/app.apk", "agent/1", null, "application/vnd.android.package-archive", 10)
        val downloads = shadowOf(page.getSystemService(DownloadManager::class.java))
        // Request ids are read as requestCount - 1, which picks the most recently enqueued
        // request.
        val request = shadowOf(downloads.getRequest(downloads.requestCount - 1L))
        assertEquals("http://127.0.0.1/app.apk", request.uri.toString())
        assertEquals("agent/1", request.requestHeaders.single { it.first == "User-Agent" }.second)
    }
}
