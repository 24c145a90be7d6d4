/*
 * Checks the two kinds of SettingsClickListener on an auth WebViewActivity. The default kind
 * reloads the page's WebView, and the kind constructed with 1 starts the system settings screen.
 */
package alsator

import android.content.Intent
import android.os.Looper
import com.baidu.oauth.sdkbqt.view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaiduAuthPageListenersTest {

    @Test
    fun retryReloadsThePageAndTheOtherKindOpensSystemSettings() {
        val activity = Robolectric.buildActivity(WebViewActivity::class.java).setup().get()
        val holder = ActivityHolder(activity)

        SettingsClickListener(activity).onClick(null)
        // Runs queued main-looper work so that a reload posted by the click is counted.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(holder.activity.`O00ooťO00ooӂť`).reloadInvocations)

        SettingsClickListener(holder.activity, 1).onClick(null)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("android.settings.SETTINGS", opened.action)
        // Both flags are compared as one combined value, so the intent must carry exactly these
        // two.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, opened.flags)
    }
}
