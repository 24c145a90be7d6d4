/*
 * Runs the login screens under Robolectric against a Backend device session.
 * AggregationLoginManager.goLogin starts LoginActivity with the caller's callback. On the
 * phone-and-code path, a valid number and the server's SMS code finish the screen, replace the
 * device token and store the login type and user info. The btnWx and btnQq buttons end in
 * not-installed toasts on LoginActivity and Login2Activity, and QqLoginManager turns an unreadable
 * token into an error result. The controller field lets tearDown close the activity a test opened,
 * and AdController.config is cleared after each test.
 */
package oooO0OOOoo.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Application
import app.AggregationLoginManager
import app.impl.login.qq.LoginSuccessNotifier
import app.impl.login.qq.QqLoginManager
import app.impl.login.qq.LoginResult as QqResult
import app.garlenor.R
import auth.manager.TokenManager
import backend.Backend
import androidx.test.core.app.ApplicationProvider
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.common.adn.AdController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private var controller: ActivityController<LoginActivity>? = null

    @After
    fun tearDown() {
        // controller stays null in tests that build their screen without openLoginScreen, and then
        // nothing is torn down here.
        controller?.pause()?.stop()?.destroy()
        AdController.config = null
    }

    /** Runs the main looper until [done] or 10 s have passed (network calls finish off the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // The loop returns quietly at the deadline; callers assert afterwards, so a timeout shows
        // up as that assertion failing.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Each round advances the looper clock 100 ms and sleeps 20 ms of real time so the
            // background call can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Taps [view] a second after the last tap (the screen ignores quicker repeats). */
    private fun tap(view: View) {
        // A one-second advance clears the screen's repeat guard, whatever gap the previous tap
        // left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun <T : View> find(view: View, id: Int): T? =
        view.findViewById(id) ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find<T>(g.getChildAt(it), id) } }

    private fun openLoginScreen(callback: AggregationLoginManager.LoginCallback): LoginActivity {
        AggregationLoginManager.goLogin(forceRefresh = false, showErrorToast = true, callback = callback)
        // goLogin starts the screen from the application context, so the intent is read from the
        // application's shadow rather than from an activity.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // The controller is kept so tearDown can pause, stop and destroy this activity.
        return Robolectric.buildActivity(LoginActivity::class.java, intent).also { controller = it }.setup().get()
    }

    @Test
    fun phoneAndSmsCodeLogInAndReportToTheCaller() {
        val server = Backend.deviceSession()
        // This is the token before login; the final asserts compare against it to show that login
        // replaced it.
        val deviceToken = TokenManager.getInstance().token
        var loggedIn: String? = null
        val activity = openLoginScreen(object : AggregationLoginManager.LoginCallback {
            override fun onLoginSuccess(loginType: String, loginData: Map<String, String>) { loggedIn = loginType }
            override fun onLoginCancelled(loginType: String) {}
        })
        val b = activity.binding

        // With the agreement unticked, the tap opens a popup; clicking its tv_confirm ticks the
        // box, as the next assert checks.
        tap(b.btnCodeLogin)
        val popup = find<TextView>(activity.window.decorView, R.id.tv_confirm)
        assertNotNull("agreement popup while unticked", popup)
        tap(popup!!)
        assertTrue(b.cbAgreement.isChecked)

        // Ten digits are refused as a phone number. Eleven digits pass, so the check moves on to
        // the empty code.
        b.etPhone.setText("2380000000")
        tap(b.btnCodeLogin)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        b.etPhone.setText("13800000000")
        tap(b.btnCodeLogin)
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast())

        tap(b.tvResend)
        // tvResend asks the server for a code, and the loop waits until the backend holds one for
        // this number.
        idleUntil { server.smsCode("13800000000") != null }
        // The server refuses 0000, and LOGIN_TYPE reads 0 afterwards.
        b.etVerifyCode.setText("0000")
        tap(b.btnCodeLogin)
        idleUntil { ShadowToast.getTextOfLatestToast() == "服务器登录错误" }
        assertEquals("wrong code refused", "服务器登录错误", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppKeyValueStore.getInt("LOGIN_TYPE", -1))

        // The real code finishes the screen, reports PHONE, leaves LOGIN_TYPE at 4, replaces the
        // token and stores user info that contains the number.
        b.etVerifyCode.setText(server.smsCode("13800000000"))
        tap(b.btnCodeLogin)
        idleUntil { activity.isFinishing }
        assertEquals("PHONE", loggedIn)
        assertEquals(4, AppKeyValueStore.getInt("LOGIN_TYPE", -1))
        assertNotEquals(deviceToken, TokenManager.getInstance().token)
        assertTrue(AppKeyValueStore.getString("user_info").contains("13800000000"))
        assertTrue(AggregationLoginManager.isLogin("test", "after login"))
    }

    @Test
    fun weChatAndQqTakeTheirNotInstalledPaths() {
        Backend.deviceSession()
        val activity = openLoginScreen(object : AggregationLoginManager.LoginCallback {
            override fun onLoginSuccess(loginType: String, loginData: Map<String, String>) {}
            override fun onLoginCancelled(loginType: String) {}
        })
        val b = activity.binding
        assertEquals(View.VISIBLE, b.btnWx.visibility)
        // The box is ticked directly so that the taps pass the agreement check and reach the
        // not-installed toasts.
        b.cbAgreement.isChecked = true
        tap(b.btnWx)
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("微信") == true }
        assertEquals("登录失败: 未安装微信客户端", ShadowToast.getTextOfLatestToast())
        tap(b.btnQq)
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("QQ") == true }
        assertEquals("登录失败: 未安装QQ客户端", ShadowToast.getTextOfLatestToast())
        assertFalse(AggregationLoginManager.isLogin("test", "no account"))
    }

    @Test
    fun weChatQqOnlyScreenWantsTheAgreementThenTakesTheNotInstalledPath() {
        Backend.deviceSession()
        val screen = Robolectric.buildActivity(Login2Activity::class.java).setup().get()
        val b = screen.binding
        // While the agreement is unticked, this click gives the agreement tip instead of starting
        // a login.
        b.btnWx.performClick()
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        b.cbAgreement.isChecked = true
        b.btnQq.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "登录失败: 未安装QQ客户端" }
        assertEquals("登录失败: 未安装QQ客户端", ShadowToast.getTextOfLatestToast())
        // After the btnQq attempt, loginType is 2.
        assertEquals(2, screen.loginType)
        b.ivClose.performClick()
        assertTrue(screen.isFinishing)
    }

    /** A QQ token that Gson could not read ends the login as a parse failure, not a crash. */
    @Test
    fun unreadableQqTokenEndsAsAParseFailure() {
        var result: QqResult? = null
        val manager = QqLoginManager().apply { callback = { result = it } }
        // Null arguments leave the manager nothing Gson can read, so the callback receives an
        // Error carrying the parse-failure message.
        LoginSuccessNotifier(manager, null, null).notifyCallback()
        assertEquals("QQ登录数据解析失败", (result as QqResult.Error).msg)
    }
}
