/*
 * Checks ContactUsActivity's submit against the session server. Empty feedback shows the
 * enter-content toast and sends nothing; feedback with a contact number reaches the server's
 * complaints list and closes the screen.
 */
package com.dream.common.ui.activity

import android.os.Looper
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @Test
    fun feedbackReachesTheServerAndEmptyTextIsRefusedOnTheScreen() {
        val server = Backend.deviceSession()
        // The count is taken first, since the server may already hold complaints from an earlier
        // session.
        val before = server.complaints.size
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        screen.binding.btnSubmit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.complaints.size)

        screen.binding.etFeedback.setText("希望增加更多绘画风格")
        screen.binding.etPhone.setText("13800000000")
        screen.binding.btnSubmit.performClick()
        // Polls for up to 20 seconds; the screen finishing is the sign that the submit returned.
        val end = System.currentTimeMillis() + 20_000
        while (!screen.isFinishing && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(screen.isFinishing)
        // The newest complaint carries the text and the number as complaintContent and
        // contactInfo.
        val sent = server.complaints.last()
        assertEquals("希望增加更多绘画风格", sent.get("complaintContent").asString)
        assertEquals("13800000000", sent.get("contactInfo").asString)
    }
}
