/*
 * Drives the home screen under Robolectric to its mine tab and checks that each row starts the
 * right screen, that logging in from the tab shows the server's user and membership end date, and
 * that the sale countdown banner leads to a reduced VIP order. Each test first seeds the fake
 * backend, then builds HomeActivity through openMineTab and pumps the main looper with idleUntil
 * while work on other threads finishes. The countdown service binding and AdController.config are
 * shared state, so tearDown destroys the one and clears the other after every test; otherwise a
 * running countdown or review mode would carry into the next test.
 */
package com.evvidex.aiwdzs.fragment

import android.app.Application
import android.content.Context
import android.widget.TextView
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiService
import auth.manager.TokenManager
import backend.Backend
import com.dream.common.adn.AdController
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdOpVo
import com.dream.common.ui.activity.CommonPrivacyListActivity
import com.dream.common.ui.activity.ContactUsActivity
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.activity.PaintingHistoryActivity
import com.evvidex.aiwdzs.activity.QueryCreationActivity
import com.evvidex.aiwdzs.activity.VideoHistoryActivity
import com.evvidex.aiwdzs.activity.VipShowActivity
import com.evvidex.aiwdzs.activity.bindCountdownService
import com.evvidex.aiwdzs.service.CountdownController
import com.evvidex.aiwdzs.splash.HomeActivity
import com.manager.PayManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import oooO0OOOoo.ui.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    /**
     * Set by every openMineTab call, and read by opens to find what the home activity started, so
     * opens only works once a tab has been opened.
     */
    private lateinit var home: ActivityController<HomeActivity>

    /**
     * JUnit builds a new test instance for each test, so each test gets its own binding, which
     * tearDown then destroys.
     */
    private val countdown = bindCountdownService(ApplicationProvider.getApplicationContext())

    @After
    fun tearDown() {
        AdController.config = null
        countdown.onDestroy()
    }

    /**
     * Each round advances the paused main looper by 100 ms of fake time, then sleeps 20 ms of real
     * time so work on other threads can post its results. It gives up after 20 real seconds and
     * fails with "timed out" if done is still false.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * The cast to T is unchecked, so the caller picks the fragment class; asking for the wrong one
     * only fails where the result is first used as that type.
     */
    private fun <T> openMineTab(): T {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // As on a device, the countdown service Home binds is connected before a tab is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Setting selectedItemId runs the same selection path as a tap, so the navigation goes
        // through the activity's own wiring.
        home.get().findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.mineFragment
        shadowOf(Looper.getMainLooper()).idle()
        val host = home.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        @Suppress("UNCHECKED_CAST")
        return host.childFragmentManager.primaryNavigationFragment as T
    }

    /**
     * Gives the normal-mode tab; the review-mode test asks openMineTab for Tab4MineReviFragment
     * instead.
     */
    private fun openMine(): MineFragment = openMineTab()

    /** Taps [view] after the click debounce and gives the screen it started. */
    private fun opens(view: View): String? {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view.performClick()
        // nextStartedActivity removes the intent it returns, so each call reports only what this
        // click started; null means the click started no activity.
        return shadowOf(home.get()).nextStartedActivity?.component?.className
    }

    @Test
    fun rowsReachTheirScreens_priceComesFromTheServersPlans() {
        // A fresh device session leaves the user anonymous and unpaid, so the name row shows the
        // login prompt and the ID comes from the saved user info.
        Backend.deviceSession()
        val mine = openMine()
        val b = mine.binding
        assertEquals("点击登录", b.tvUserName.text.toString())
        assertEquals("ID:" + PayManager.getSavedUserInfo()!!.id, b.tvUser.text.toString())
        // The price text is filled only after the plans arrive from the backend, which is why the
        // test waits before reading it.
        idleUntil { b.tvVipBefore.visibility == View.VISIBLE && b.tvVipBefore.text.isNotEmpty() }
        // The forever plan's reduced price while the sale countdown runs.
        assertEquals("¥1.98/年起丨立即开通", b.tvVipBefore.text.toString())

        assertEquals(QueryCreationActivity::class.java.name, opens(b.llCreation))
        assertEquals(PaintingHistoryActivity::class.java.name, opens(b.llPainting))
        assertEquals(VideoHistoryActivity::class.java.name, opens(b.llVideo))
        assertEquals(CommonPrivacyListActivity::class.java.name, opens(b.rlPrivacy))
        assertEquals(ContactUsActivity::class.java.name, opens(b.rlOpinion))
        assertEquals(VipShowActivity::class.java.name, opens(b.rlVip))
        // The version row starts no screen and only shows a toast, so it is clicked directly and
        // the looper is drained so the toast gets posted.
        b.rlVersion.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("暂无新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginFromTheTabShowsTheServersUserAndMembershipEnd() {
        // The first session is used only to create a phone account and pay for it through the API,
        // before the app's UI sees that account.
        val server = Backend.deviceSession()
        val phone = "13900000001"
        runBlocking {
            // The phone account bought a year on another device.
            assertTrue(ApiService.sendCode(phone))
            TokenManager.getInstance().saveTokens(ApiService.uploadRecord(server.smsCode(phone)!!, phone)!!, 4)
            // submitPayment creates the order, and markPaid makes the backend treat it as paid, so
            // the phone account now holds a membership with an expireTime.
            server.markPaid(ApiService.submitPayment(2, 198.0, false, "WECHAT", "年度会员")!!.outTradeNo)
        }
        // A new device session makes the tab open as the device user, so the paid account only
        // shows up after logging in through the UI.
        Backend.deviceSession()
        val mine = openMine()
        val b = mine.binding

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        b.llLogin.performClick()
        // The login screen is started from the application context, so its intent is taken from
        // the application's shadow and not from the home activity.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        login.binding.cbAgreement.isChecked = true
        login.binding.etPhone.setText(phone)
        // The second of fake time lets the login screen accept the tvResend tap that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.tvResend.performClick()
        idleUntil { server.smsCode(phone) != null }
        login.binding.etVerifyCode.setText(server.smsCode(phone))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        login.binding.btnCodeLogin.performClick()
        // The backend record for this phone gives the id that the tab must show and the expiry it
        // must format.
        val user = server.users().single { it.loginId == phone }
        // The test waits for both conditions, because the login screen finishing does not by
        // itself mean the tab has redrawn the name.
        idleUntil { login.isFinishing && b.tvUserName.text.toString() == "用户${user.id}" }
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.tvLogin.visibility)

        // A round trip to the background checks that the name survives, and the test then waits
        // for the membership row to appear.
        home.pause().stop().start().resume()
        assertEquals("用户${user.id}", b.tvUserName.text.toString())
        idleUntil { b.tvVipAfter.visibility == View.VISIBLE }
        // expireTime is in milliseconds and is formatted as year-month-day with the CHINA locale,
        // so the expected text matches what the row shows.
        val end = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(user.expireTime!!))
        assertEquals("到期日：$end", b.tvVipAfter.text.toString())
    }

    @Test
    fun theTabStartsTheSaleCountdownWhoseOfferTheVipPageOrdersReduced() {
        val server = Backend.deviceSession()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val b = openMine().binding
        // The text starts at a 14-minute reading while the countdown runs, and waiting for it to
        // change proves that it ticks.
        idleUntil { b.tvLimit.text.startsWith("限时 14:") }
        val first = b.tvLimit.text.toString()
        idleUntil { b.tvLimit.text.toString() != first }
        // The banner shows the running offer on the first visit and again back on the tab.
        assertEquals(View.VISIBLE, b.rlSale.visibility)
        home.pause().stop().start().resume()
        idleUntil { b.rlSale.visibility == View.VISIBLE && b.tvLimit.text.startsWith("限时 14:") }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        b.rlVip.performClick()
        // The VIP page is built by hand from the intent that the VIP row started.
        val page = Robolectric.buildActivity(VipShowActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        // Back offers the sale only once the plans have loaded.
        idleUntil { page.binding.llLimit.visibility == View.VISIBLE && page.binding.tvForeverReal.text.toString() == "298.0" }
        // Orders that exist before the sale dialog are saved here, so the set difference below
        // isolates the order that the dialog placed.
        val earlier = server.orders().toSet()
        // Pressing back on the VIP page shows the sale offer instead of leaving, and the forever
        // price drops from 298.0 to 198.0.
        page.onBackPressedDispatcher.onBackPressed()
        idleUntil { page.binding.tvForeverReal.text.toString() == "198.0" }
        // The sale dialog is not part of the page binding, so its views are looked up by id in the
        // window's decor view.
        assertTrue(page.window.decorView.findViewById<TextView>(R.id.tv_sale_time).text.startsWith("14:"))
        page.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { (server.orders() - earlier).isNotEmpty() }
        val order = (server.orders() - earlier).single()
        assertEquals(198.0, order.price!!, 0.0)
        assertTrue(order.reduced)
        // The order carries the reduced price and the reduced flag, but it stays unpaid because
        // nothing marks it paid.
        assertFalse(order.paid)

        // A second start the same day resumes the saved end time.
        CountdownController.cancelCountdown()
        // 300_500 ms is five minutes and half a second, so within the first second of ticking the
        // banner reads 04:59 and idleUntil sees the "04:" prefix.
        app.getSharedPreferences("vip_prefs", Context.MODE_PRIVATE).edit().putLong("countdown_end_time", System.currentTimeMillis() + 300_500).apply()
        // Finishing this home activity lets openMineTab build a fresh one, which starts the
        // countdown again from the stored end time.
        home.get().finish()
        val again = openMine().binding
        idleUntil { again.tvLimit.text.startsWith("限时 04:") }
    }

    @Test
    fun reviewModeTabOpensHistoryPrivacyListAndThePutInfoPopup() {
        // Backend.start() is used here without a device session, and the ad config entry
        // review_mode set to "1" makes home show Tab4MineReviFragment.
        Backend.start()
        AdController.config = AdConfigResponse(listOf(AdOpVo("review_mode", "1")))
        val mine = openMineTab<Tab4MineReviFragment>()
        val b = mine.binding
        assertEquals(QueryCreationActivity::class.java.name, opens(b.llCreation))
        assertEquals(CommonPrivacyListActivity::class.java.name, opens(b.rlPrivacy))
        // The put row starts no activity, so opens returns null; it shows a popup instead, which
        // is found by its confirm button in the decor view.
        assertEquals(null, opens(b.rlPut))
        idleUntil { home.get().window.decorView.findViewById<View>(R.id.tv_confirm)?.isShown == true }
    }
}
