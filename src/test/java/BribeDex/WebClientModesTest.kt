/*
 * These tests call MultiModeWebViewClient's callbacks by hand on Robolectric-shadowed WebViews,
 * then check what the client did to the object hosting it: intents it started, URLs it loaded,
 * JavaScript it ran, view visibility, listener calls, toasts and dialogs. Each test first builds
 * the host and fills the fields the client reads, and only then wraps it in a client. Timeouts and
 * posted work are driven by idling the shadow main looper on its virtual clock, so no test waits
 * in real time.
 */
package BribeDex

import android.app.Activity
import android.content.Intent
import android.net.http.SslCertificate
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import auth.AuthDialogListener
import biz.BizContext
import browser.WebBrowserActivity
import com.alipay.sdk.m.b0.d
import com.alipay.sdk.m.b0.e
import com.baidu.oauth.sdkbqt.auth.i
import com.dream.common.ui.activity.WebActivity
import com.tencent.connect.auth.a_2
import com.tencent.open.TDialog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import oauthresult.AuthResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.lang.ref.WeakReference
import java.time.Duration
import java.util.Date

/** MultiModeWebViewClient: each mode's page loads and URL schemes, through the host that uses it. */
@RunWith(RobolectricTestRunner::class)
class WebClientModesTest {
    /**
     * A getter, so each use fetches the shadow of the main looper; idle() runs posted work and
     * idleFor() also moves the virtual clock forward.
     */
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

    /**
     * Records whichever callback fired, so an assertion can tell completion, error and cancel
     * apart; fields stay null or false until called.
     */
    private class QqListener : IUiListener {
        var completed: Any? = null
        var error: UiError? = null
        var cancelled = false
        override fun onComplete(response: Any?) { completed = response }
        override fun onError(error: UiError) { this.error = error }
        override fun onCancel() { cancelled = true }
    }

    @Test
    fun browserDialsTelLinksAndLoadsOtherPagesItself() {
        // The start intent carries the page address under "url".
        val intent = Intent().putExtra("url", "http://localhost/page")
        val activity = Robolectric.buildActivity(WebBrowserActivity::class.java, intent).setup().get()
        val webView = activity.webView
        // Taken from the shadow, so the test drives the client the activity itself installed.
        val client = shadowOf(webView).webViewClient

        // True means the client handled the link itself; the shadow records the dial intent it
        // started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"))
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:10086", dial.dataString)

        // False, yet the shadow's last loaded URL is the new page, so the client loaded it itself;
        // no activity is started for plain http.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/next"))
        assertEquals("http://localhost/next", shadowOf(webView).lastLoadedUrl)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun webActivityInjectsTheScrollHookOnceAPageFinishes() {
        val intent = Intent().putExtra("url", "http://localhost/agreement")
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.binding.webView

        // Robolectric's WebView loads no pages, so the finish callback is invoked directly.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://localhost/agreement")
        // Only checks that the evaluated script contains the callback call, not its full text.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("Android.onBottomReached()"))
    }

    @Test
    fun qqDialogsAnswerTheirSchemesErrorsAndTimeouts() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)

        // Mode 3, the sign-in dialog: a load that does not finish in 120 s fails with 9002.
        val authListener = QqListener()
        // Handler, listener and progress view are set before show() and before the client is
        // built, because the client reads them from the dialog.
        val auth = a_2(activity, android.R.style.Theme_Translucent_NoTitleBar)
        auth.`O0O0oŦO0O0oࢼŦ` = Handler(Looper.getMainLooper())
        auth.`O000oŠO000o͗Š` = AuthDialogListener(auth, "", authListener)
        auth.`O0OooūO0Oooېū` = View(activity)
        auth.show()
        val authClient = MultiModeWebViewClient(auth)
        authClient.onPageStarted(webView, "https://localhost/login", null)
        assertEquals(View.VISIBLE, auth.`O0OooūO0Oooېū`.visibility)
        authClient.onPageFinished(webView, "https://localhost/login")
        assertEquals(View.GONE, auth.`O0OooūO0Oooېū`.visibility)
        // A second start with no finish is the load that is left to time out.
        authClient.onPageStarted(webView, "https://localhost/slow", null)
        // 121 s moves the virtual clock one second past the timeout, so the posted failure runs.
        mainLooper.idleFor(Duration.ofSeconds(121))
        assertEquals(9002, authListener.error!!.errorCode)
        assertFalse(auth.isShowing)

        // The access token travels in the URL fragment and reaches onComplete as a JSONObject.
        assertTrue(authClient.shouldOverrideUrlLoading(webView, "auth://tauth.qq.com/#access_token=abc&openid=o1"))
        assertEquals("abc", (authListener.completed as JSONObject).getString("access_token"))
        assertTrue(authClient.shouldOverrideUrlLoading(webView, "auth://cancel"))
        assertTrue(authListener.cancelled)

        // Mode 4, the web dialog: a load error reaches the listener, shows a toast and closes.
        val tListener = QqListener()
        // The listener and a weak reference to the activity are filled before show(), so the error
        // path can report and close.
        val tDialog = TDialog(activity)
        tDialog.`O0OOoŨO0OOoચŨ` = AuthDialogListener(activity, "", tListener)
        tDialog.`O00ooťO00ooӂť` = WeakReference(activity)
        tDialog.show()
        val tClient = MultiModeWebViewClient(tDialog)
        // An ordinary https page returns false here and is left to the WebView.
        assertFalse(tClient.shouldOverrideUrlLoading(webView, "https://localhost/other"))
        // -2 is WebViewClient.ERROR_HOST_LOOKUP; the same code reaches the listener's UiError.
        tClient.onReceivedError(webView, -2, "host lookup", "https://localhost/x")
        assertEquals(-2, tListener.error!!.errorCode)
        assertEquals("网络连接异常或系统错误", ShadowToast.getTextOfLatestToast())
        assertFalse(tDialog.isShowing)
    }

    @Test
    fun baiduAuthPageHandsTheRedirectsCodeOrErrorToItsListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val session = i(activity)
        val results = ArrayList<Pair<Boolean, AuthResult>>()
        session.`O0ooŵO0ooॷŵ` = object : i.AuthListener {
            override fun onSuccess(result: AuthResult) { results.add(true to result) }
            override fun onFailure(result: AuthResult) { results.add(false to result) }
        }
        // The session itself is passed as the WebView in the calls below.
        val client = MultiModeWebViewClient(session, 1)

        assertFalse(client.shouldOverrideUrlLoading(session, "https://localhost/authorize"))
        // The code comes from the redirect's fragment; success also finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(session, "bdconnect://success#code=c1&state=s1"))
        assertTrue(results[0].first)
        assertEquals("c1", results[0].second.json.getString("code"))
        assertTrue(activity.isFinishing)

        // An error in the fragment goes to onFailure with code -204 and the error_description as
        // message.
        assertTrue(client.shouldOverrideUrlLoading(session, "bdconnect://success#error=access_denied&error_description=denied"))
        assertFalse(results[1].first)
        assertEquals(-204, results[1].second.errorCode)
        assertEquals("denied", results[1].second.errorMsg)
    }

    @Test
    fun alipayPageRoutesBridgeCallsLinksErrorsAndCertificateFailures() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = d(activity)
        val view = e(activity, null)
        // Page and view point at each other, and the BizContext is where the error statistics are
        // kept.
        view.`O0o00ŬO0o00̹Ŭ` = page
        page.`O0oO0űO0oO0ƙű` = view
        page.`O0OooūO0Oooېū` = BizContext(activity)
        val client = MultiModeWebViewClient(view, 0)
        val webView = view.webView

        // The text after the bridge scheme is passed on unchanged to the page's bridge handler.
        assertTrue(client.shouldOverrideUrlLoading(webView, "alipayjsbridge://pay?order=1"))
        assertEquals(listOf("pay?order=1"), page.bridgeCalls)
        // Unlike the dialog above, https returns true here because the client loads the page
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://localhost/cashier"))
        assertEquals("https://localhost/cashier", shadowOf(webView).lastLoadedUrl)

        assertEquals(View.GONE, view.refreshButton.visibility)
        // -6 is WebViewClient.ERROR_CONNECT; it sets the page's error flag, shows the refresh
        // button and logs a "net,webError," entry.
        client.onReceivedError(webView, -6, "refused", "https://localhost/cashier")
        assertTrue(page.`O0o00ŬO0o00̹Ŭ`)
        assertEquals(View.VISIBLE, view.refreshButton.visibility)
        assertTrue(page.`O0OooūO0Oooېū`.errorStats.entries.any { it.startsWith("net,webError,") })
        // A finish with a query string still hides the loading indicator.
        client.onPageFinished(webView, "https://localhost/cashier?id=1")
        assertFalse(page.loadingShown)

        // A certificate failure shows the warning; its button cancels the load.
        var cancelled = false
        val handler = object : SslErrorHandler() {
            override fun cancel() { cancelled = true }
        }
        client.onReceivedSslError(webView, handler, SslError(SslError.SSL_UNTRUSTED, SslCertificate("localhost", "test", Date(), Date()), "https://localhost/"))
        // The warning dialog is shown from posted work, so the looper is idled before it is looked
        // up.
        mainLooper.idle()
        val warning = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(warning.isShowing)
        // The negative button cancels the load through the handler.
        warning.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        mainLooper.idle()
        assertTrue(cancelled)

        // The quit scheme is consumed and finishes the activity.
        assertTrue(client.shouldOverrideUrlLoading(webView, "sdklite://h5quit"))
        assertTrue(activity.isFinishing)
    }
}
