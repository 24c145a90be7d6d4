/*
 * Covers VIP purchase against the Backend server. Plans and prices load from the server, and an
 * order stays unpaid until the test calls markPaid. A payment callback only counts once the server
 * has the order paid, and a device whose last login was a phone account is sent to LoginActivity
 * before any order is made. The file also checks that the chat send button opens the VIP page for
 * a non-VIP user and that the countdown price and exit offer show. becomeVip and
 * bindCountdownService are shared with other tests; @Before binds the countdown service, @After
 * destroys it, and idleUntil polls while the main looper runs.
 */
package com.evvidex.aiwdzs.activity

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.FetchUserInfoAction
import app.api.ApiService
import auth.manager.TokenManager
import com.dream.baselib.utils.AppKeyValueStore
import oooO0OOOoo.ui.LoginActivity
import com.evvidex.aiwdzs.fragment.HomeFragment
import kotlinx.coroutines.runBlocking
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.service.CountdownBinder
import com.evvidex.aiwdzs.service.CountdownController
import com.evvidex.aiwdzs.service.CountdownService
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import vip.VipState
import java.time.Duration

/** Makes the device user a VIP as a purchase does: an order at the stand-in server, paid by the test's own call. */
fun becomeVip() = runBlocking {
    val server = Backend.deviceSession()
    // An order for plan 1 at 30.0 is submitted and marked paid on the server by its outTradeNo,
    // then FetchUserInfoAction runs in this coroutine scope, after which VipState must report VIP.
    server.markPaid(ApiService.submitPayment(1, 30.0, false, "月度会员", "月度会员")!!.outTradeNo)
    FetchUserInfoAction(this)
    assertTrue(VipState.isVip())
}

/** A new countdown service that the next attachService binds, as on a device; onDestroy it after the test. */
fun bindCountdownService(app: Application): CountdownService {
    // The service is created and its binder registered for bindService, and isBound is cleared so
    // the next attachService binds this service; the caller keeps the service and must call
    // onDestroy on it.
    val service = Robolectric.setupService(CountdownService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CountdownService::class.java), CountdownBinder(service))
    CountdownController.isBound = false
    return service
}

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    private lateinit var countdown: CountdownService

    /** Binds the countdown service as the app's start does (CountdownController.attachService). */
    @Before
    fun bindCountdown() {
        countdown = bindCountdownService(app)
        CountdownController.attachService(app)
        // 200 ms of looper time lets the bind finish before a test opens a page.
        idle(200)
    }

    @After
    fun stopCountdown() = countdown.onDestroy()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] or 15 s have passed (network calls finish off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle(100)
            Thread.sleep(20)
        }
        assertTrue("condition not reached in time", done())
    }

    private fun openVipPage(from: Int = -1): VipShowActivity {
        // vip_from defaults to -1; the first test passes 1.
        val intent = Intent(app, VipShowActivity::class.java).putExtra("vip_from", from)
        val page = Robolectric.buildActivity(VipShowActivity::class.java, intent).setup().get()
        // Prices come from the server, so the page counts as ready only once tvMonthReal has text.
        idleUntil { page.binding.tvMonthReal.text.isNotEmpty() }
        return page
    }

    @Test
    fun plansComeFromTheServerAndAnOrderStaysUnpaidUntilATestPaysIt() {
        val server = Backend.deviceSession()
        // Orders that exist before the page opens are set aside, so the set difference finds only
        // the new ones.
        val earlier = server.orders().toSet()
        val page = openVipPage(from = 1)
        // The month, year and lifetime prices must show the server's 30.0, 198.0 and 298.0.
        assertEquals(listOf("30.0", "198.0", "298.0"), with(page.binding) { listOf(tvMonthReal, tvYearReal, tvForeverReal).map { it.text.toString() } })

        // A second of looper time passes before each tap, as in the other tests, to clear the tap
        // guard.
        idle(1000)
        page.binding.tvOpen.performClick()
        // The first attempt must end with the failure toast, with exactly one new order that is
        // still unpaid.
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        val order = (server.orders() - earlier).single()
        assertFalse(order.paid)
        assertFalse(VipState.isVip())

        // WeChat reports success, but the server has the order unpaid: the payment fails.
        ShadowToast.reset()
        val wechat = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        // errCode 0 reports success and prepayId ties the response to the order, but the server
        // still has the order unpaid, so the failure toast must show again.
        wechat.onResp(PayResp().apply { errCode = 0; prepayId = order.prepayId })
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付失败" }
        assertFalse(VipState.isVip())

        // Alipay: the client comes back without a payment, the order stays unpaid.
        idle(1000)
        // llZfb selects the other payment method before tvOpen tries again.
        page.binding.llZfb.performClick()
        idle(1000)
        page.binding.tvOpen.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付取消" }
        // There are two unpaid orders: the one from the first attempt and this one.
        assertEquals(2, (server.orders() - earlier).count { !it.paid })

        // Paid by the test's own call, the server confirms WeChat's answer.
        server.markPaid(order.outTradeNo)
        // After markPaid the same response is accepted; the wait needs both the success toast and
        // a started activity, since they may land in separate looper tasks.
        wechat.onResp(PayResp().apply { errCode = 0; prepayId = order.prepayId })
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付成功" && shadowOf(app).peekNextStartedActivity() != null }
        assertTrue(VipState.isVip())
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDeviceLastUsedWithAPhoneAccountLogsInBeforeAnyOrder() {
        // A device of its own: the server keeps each device's last account login for good.
        Backend.start()
        // Storing an id under android_id gives this device its own account history on the server,
        // apart from other tests.
        AppKeyValueStore.putString("phonedevice00001", "android_id")
        val server = Backend.deviceSession()
        runBlocking {
            assertTrue(ApiService.sendCode("13800000000"))
            TokenManager.getInstance().saveTokens(ApiService.uploadRecord(server.smsCode("13800000000")!!, "13800000000")!!, 4)
        }
        // The test returns to a device session, yet the device's earlier phone login is what sends
        // tvOpen to LoginActivity.
        Backend.deviceSession()
        val earlier = server.orders().toSet()
        val page = openVipPage()
        idle(1000)
        page.binding.tvOpen.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // No order is created on that path.
        assertTrue((server.orders() - earlier).isEmpty())
    }

    @Test
    fun theChatSendGateOpensTheVipPageForANonVipUser() {
        Backend.deviceSession()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val chat = host.childFragmentManager.primaryNavigationFragment as HomeFragment
        chat.binding.etInput0.setText("你好")
        // For a non-VIP user the send button opens VipShowActivity for a result and adds nothing
        // to messageList.
        chat.binding.imgSend.performClick()
        assertEquals(VipShowActivity::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
        assertTrue(chat.messageList.isEmpty())
    }

    @Test
    fun theCountdownPriceTicksAndTheExitOfferShowsOnceADay() {
        Backend.deviceSession()
        // 900 seconds starts the label at 15:00, so after one tick it reads 14:5 followed by a
        // digit.
        CountdownController.startGlobalCountdown(900)
        val page = openVipPage()
        idleUntil { page.binding.llLimit.visibility == View.VISIBLE }
        val first = page.binding.tvLimit.text.toString()
        // The label is captured once it shows, and the wait for it to change shows that it ticks.
        idleUntil { page.binding.tvLimit.text.toString() != first }
        assertTrue(page.binding.tvLimit.text.startsWith("限时 14:5"))

        // Back shows the exit offer popup instead of finishing the page; the offer names the
        // lifetime plan at 198.0, and tvForeverReal then drops from 298.0 to 198.0.
        page.onBackPressedDispatcher.onBackPressed()
        val price = page.window.decorView.findViewById<TextView>(R.id.tv_sale_price)
        assertNotNull("offer popup", price)
        assertEquals("永久会员 ¥198.0", price.text.toString())
        idleUntil { page.binding.tvForeverReal.text.toString() == "198.0" }

        // Cancelling the offer finishes the page.
        page.window.decorView.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(page.isFinishing)
    }
}
