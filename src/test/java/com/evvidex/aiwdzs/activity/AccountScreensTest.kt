/*
 * Checks the account screens against the Backend server under Robolectric. A phone logs in through
 * ApiService and TokenManager, then logs out from VipManagerActivity or deletes itself from
 * AccountDeletionActivity, and each path must fall back to a device session that can log in
 * another phone. A second test opens a FAQ answer and submits a complaint from
 * MemberPrivilegesActivity. Network work finishes off the main thread, so idleUntil idles the
 * looper and polls, while tap waits out the screens' tap guard before clicking.
 */
package com.evvidex.aiwdzs.activity

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.garlenor.R
import app.api.ApiService
import auth.manager.TokenManager
import com.dream.baselib.utils.AppKeyValueStore
import kotlinx.coroutines.runBlocking
import backend.Backend
import oooO0OOOoo.ui.AccountDeletionActivity
import oooO0OOOoo.ui.ComplaintsActivity
import oooO0OOOoo.ui.MemberFaqDetailActivity
import oooO0OOOoo.ui.MemberPrivilegesActivity
import oooO0OOOoo.ui.VipManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun idleUntil(done: () -> Boolean) {
        // This polls for up to 15 s of wall time, idling 100 ms of looper time and sleeping 20 ms
        // each round; the final assert checks done once more, so a timeout fails with a message.
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("condition not reached in time", done())
    }

    /** Taps [view] a second after the last tap (the screens ignore quicker repeats). */
    private fun tap(view: View) {
        // A full second clears the guard, and the 100 ms after the click runs what the tap posts,
        // such as a dialog or a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Logs [phone] in with the SMS code the server sent, as the login screen does. */
    private fun phoneLogin(server: backend.BackendServer, phone: String) = runBlocking {
        assertTrue("code sent", ApiService.sendCode(phone))
        // The SMS code is read back from the server and exchanged through uploadRecord for tokens,
        // which are saved with 4 as the second argument; each !! fails the test if no code was
        // recorded or no tokens came back.
        TokenManager.getInstance().saveTokens(ApiService.uploadRecord(server.smsCode(phone)!!, phone)!!, 4)
        assertTrue(server.users().any { it.loginId == phone })
    }

    /** Waits until the app is back on a device session (a device login, as at start). */
    private fun deviceSessionAgain(accountToken: String?) =
        idleUntil { TokenManager.getInstance().token.let { it != null && it != accountToken } && AppKeyValueStore.getInt("LOGIN_TYPE", -1) == 0 }

    @Test
    fun logoutAndDeletionEndOnADeviceSessionThatLogsInAnotherPhone() {
        val server = Backend.deviceSession()
        phoneLogin(server, "13812345678")
        val manager = Robolectric.buildActivity(VipManagerActivity::class.java).setup().get()
        tap(manager.binding.layoutLogout)
        // The logout confirmation is a dialog, so btn_confirm is found in the window's decor view,
        // and the screen finishes once it is tapped.
        tap(manager.window.decorView.findViewById(R.id.btn_confirm))
        assertTrue(manager.isFinishing)
        // Passing null as the old token only requires some token to be present.
        deviceSessionAgain(null)
        phoneLogin(server, "13998765432")

        // The user count is taken so the refused deletion can be shown to leave the server
        // unchanged.
        val users = server.users().size
        val phoneToken = TokenManager.getInstance().token
        val deletion = Robolectric.buildActivity(AccountDeletionActivity::class.java).setup().get()
        tap(deletion.binding.btnApplyDeletion)
        // With the agreement box unchecked, the request stops at the tip and no user is removed.
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast())
        assertEquals(users, server.users().size)
        deletion.binding.cbAgree.isChecked = true
        tap(deletion.binding.btnApplyDeletion)
        idleUntil { deletion.isFinishing }
        // After deletion, the phone's user is gone from the server and the session moves off the
        // deleted account's token.
        assertFalse(server.users().any { it.loginId == "13998765432" })
        deviceSessionAgain(phoneToken)
        phoneLogin(server, "13700000002")
    }

    @Test
    fun faqAnswersByQuestionAndAComplaintReachesTheServer() {
        val server = Backend.deviceSession()
        val privileges = Robolectric.buildActivity(MemberPrivilegesActivity::class.java).setup().get()
        tap(privileges.binding.tvMemberFaq1)
        // The FAQ screen is built from the intent the tap started, so it receives the question's
        // extras.
        val faq = Robolectric.buildActivity(MemberFaqDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("会员专属功能有什么？", faq.binding.tvTitle.text.toString())
        assertTrue(faq.binding.tvContent.text.contains("会员专属功能包括"))

        tap(privileges.binding.llComplaint)
        val complaints = Robolectric.buildActivity(ComplaintsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Only the amount is filled in, so the submission stops at the missing-content tip.
        complaints.binding.etAmount.setText("30")
        tap(complaints.binding.btnSubmit)
        assertEquals("请填写投诉内容", ShadowToast.getTextOfLatestToast())
        complaints.binding.etDetail.setText("扣费后会员未生效")
        tap(complaints.binding.btnSubmit)
        idleUntil { complaints.isFinishing }
        // The newest complaint on the server carries the typed text under complaintContent, and a
        // non-empty toast follows the submission.
        assertEquals("扣费后会员未生效", server.complaints.last().get("complaintContent").asString)
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty())
    }
}
