/*
 * Finishes the second login screen. It reports the success to AggregationLoginManager, sets the
 * screen's result to RESULT_OK and closes it. Code 16 sends bound as "true"; any other code sends
 * "false".
 */
package oooO0OOOoo.ui

import app.AggregationLoginManager
import app.ui.ThirdPartyLogin.LoginSuccess

/** Ends the WeChat/QQ-only login screen after a login (17) or a binding (16): the caller hears of it and the screen closes. */
class DelayedLoginTask(private val code: Int, private val activity: Login2Activity, private val result: LoginSuccess, private val data: Any) : Runnable {
    override fun run() {
        // Example: code 16 gives mapOf("bound" to "true"), code 17 gives "false".
        AggregationLoginManager.notifyLoginSuccess(result.loginType, mapOf("bound" to (code == 16).toString()))
        activity.setResult(android.app.Activity.RESULT_OK)
        activity.finish()
    }
}
