/*
 * Checks that the agreement and privacy rows of CommonPrivacyListActivity open WebActivity at urls
 * built from the session server's base url. Each row first starts ModelActivity with an int model
 * extra, 0 for the agreement and 1 for the privacy policy. page builds that activity from the
 * captured intent and returns the intent it starts in turn.
 */
package com.dream.common.ui.activity

import android.content.Intent
import backend.Backend
import launcher.ModelActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AgreementPagesTest {
    @Test
    fun agreementRowsOpenTheWebPageAtTheUrlsOfTheServersConfig() {
        // The server's baseUrl is the prefix both pages must use.
        val server = Backend.deviceSession()
        val list = Robolectric.buildActivity(CommonPrivacyListActivity::class.java).setup().get()
        list.binding.layoutUserAgreement.performClick()
        val agreement = page(shadowOf(list).nextStartedActivity, 0)
        list.binding.layoutPrivacyPolicy.performClick()
        val policy = page(shadowOf(list).nextStartedActivity, 1)
        assertEquals(WebActivity::class.java.name, agreement.component?.className)
        assertEquals("${server.baseUrl}page/agreement", agreement.getStringExtra("url"))
        assertEquals("${server.baseUrl}page/privacy", policy.getStringExtra("url"))
        // Only the policy page's title is checked, against the privacy policy label.
        assertEquals("隐私政策", policy.getStringExtra("title"))
    }

    /** The launcher GlideUtils starts for [model], and the page that it opens in turn. */
    private fun page(launch: Intent, model: Int): Intent {
        assertEquals(ModelActivity::class.java.name, launch.component?.className)
        // The default of -1 makes a missing model extra fail rather than match.
        assertEquals(model, launch.getIntExtra("model", -1))
        val launcher = Robolectric.buildActivity(ModelActivity::class.java, launch).setup().get()
        return shadowOf(launcher).nextStartedActivity
    }
}
