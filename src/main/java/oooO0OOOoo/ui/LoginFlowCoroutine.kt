/*
 * Runs the server side of a third-party login. After the loading popup is shown, plain login
 * submits the token, saves the tokens and posts a DelayedLoginTask with code 17. Bind flow
 * refreshes the token, stores the login type and fetched user info, and posts the task with code
 * 16. Each task runs on the main handler 1500 ms later. Each path that returns normally dismisses
 * the popup, and server failures report through AggregationLoginManager.
 */
package oooO0OOOoo.ui

import app.AggregationLoginManager
import app.api.ApiService
import oooO0OOOoo.data.TokenRequest
import auth.manager.TokenManager
import app.ui.ThirdPartyLogin.LoginSuccess
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.lxj.xpopup.impl.LoadingPopupView
import app.diagnostics.DiagnosticUtils

suspend fun loginFlowCoroutine(
    activity: Login2Activity,
    tokenRequest: TokenRequest,
    result: LoginSuccess
) {
    val loadingDialog = activity.loadingPopup.value as LoadingPopupView
    loadingDialog.show()
    if (!activity.isBindFlow) {
        // loginId is asserted non-null here a second time and throws if absent.
        val response = ApiService.shared.submitToken(tokenRequest, result.loginId!!)
        if (response!=null) {
            // Tokens are saved before the delayed task is posted, so they are already stored when
            // the task runs.
            TokenManager.getInstance().saveTokens(response, result.loginType)
            DiagnosticUtils.log("登录成功")
            val task = DelayedLoginTask(17, activity, result, response)
            AppConfigUtils.getMainHandler().postDelayed(task, 1500L)
        } else {
            DiagnosticUtils.log("登录失败")
            // Here the manager gets result.loginType as its first argument, where
            // LoginClickHandler passes the provider error code.
            AggregationLoginManager.notifyLoginFailed(result.loginType, "服务器登录错误")
        }
        val loadingDialog = activity.loadingPopup.value as LoadingPopupView
        loadingDialog.dismiss()
    } else {

        val bindResponse = app.api.ApiService.shared.refreshToken(tokenRequest)
        if (bindResponse != null) {
            // Any status other than 0 only dismisses the popup, with no log and no failure
            // notification.
            if (bindResponse.status == 0) {
                DiagnosticUtils.log("绑定成功")

                // putInt takes the value first and the key second.
                AppKeyValueStore.putInt(result.loginType, "LOGIN_TYPE")


                val userInfo = app.api.ApiService.shared.fetchUserInfo()
                if (userInfo != null) {
                    AppKeyValueStore.putObject(userInfo, "user_info")
                    val task = DelayedLoginTask(16, activity, result, userInfo)
                    AppConfigUtils.getMainHandler().postDelayed(task, 1500L)
                }
                val loadingDialog = activity.loadingPopup.value as LoadingPopupView
                loadingDialog.dismiss()
            } else {
                val loadingDialog = activity.loadingPopup.value as LoadingPopupView
                loadingDialog.dismiss()
            }
        } else {
            DiagnosticUtils.log("绑定失败")
            AggregationLoginManager.notifyLoginFailed(result.loginType, "绑定失败")
            val loadingDialog = activity.loadingPopup.value as LoadingPopupView
            loadingDialog.dismiss()
        }
    }
}
