package com.dream.common.ui.activity

import backend.Backend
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
        val server = Backend.deviceSession()
        val list = Robolectric.buildActivity(CommonPrivacyListActivity::class.java).setup().get()
        list.binding.layoutUserAgreement.performClick()
        val agreement = shadowOf(list).nextStartedActivity
        list.binding.layoutPrivacyPolicy.performClick()
        val policy = shadowOf(list).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component?.className)
        assertEquals("${server.baseUrl}page/agreement", agreement.getStringExtra("url"))
        assertEquals("${server.baseUrl}page/privacy", policy.getStringExtra("url"))
        assertEquals("隐私政策", policy.getStringExtra("title"))
    }
}
