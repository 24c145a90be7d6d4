/*
 * Checks WebActivity's userTouched flag: it is false after setup at about:blank, and true after a
 * single ACTION_DOWN reaches its web view, with no move or up needed.
 */
package com.dream.common.ui.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebPageTouchTest {
    @Test
    fun touchingThePageMarksItTouchedByTheUser() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), WebActivity::class.java).putExtra("url", "about:blank")
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertFalse(page.userTouched)
        val now = SystemClock.uptimeMillis()
        page.binding.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(page.userTouched)
    }
}
