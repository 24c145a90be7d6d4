/*
 * Turns one finished third-party login outcome into app state while a loading popup is shown. For
 * a success, the loginType picks the backend call: types 1 and 2 build a TokenRequest and either
 * bind an account or submit the token, type 3 looks tokens up by the access token, and type 4
 * sends extra together with the access token. Returned tokens are saved through TokenManager, and
 * navigation or the binding callback on LoginActivity is posted to the main handler 1500 ms later.
 * Failures and cancellations are reported to AggregationLoginManager, and the popup is dismissed
 * before invoke returns.
 */
package oooO0OOOoo.ui

import app.AggregationLoginManager
import app.api.ApiService
import oooO0OOOoo.data.TokenRequest
import auth.manager.TokenManager
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.DeviceUtils
import app.diagnostics.DiagnosticUtils
import imaging.ImageLoader
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import app.login.util.LoginHelper

/**
 * Handles exactly one LoginResult; the activity supplies the UI, bindFlag, loginType and the
 * navigation callbacks that the branches below depend on.
 */
internal class LoginFlow(
    private val activity: LoginActivity,
    private val result: LoginResult.LoginResultBase
) {
    /**
     * The branches await the suspend calls on ApiService one after another, so the popup stays up
     * until the chosen request has finished.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.loadingPopup.show()
        when (result) {
            is LoginResult.LoginSuccess -> {
                // Any loginType other than 1 to 4 matches no branch, so nothing happens apart from
                // the show and dismiss of the popup.
                when (result.loginType) {
                    1, 2 -> {
                        // Load logo image
                        ImageLoader.load(activity, result.imageUrl, activity.binding.ivProductLogo)

                        // The id is chosen by the activity's loginType, not the result's. For
                        // example, activity.loginType 2 takes qqid, and 1 or any other value takes
                        // wxid.
                        val loginId = if (activity.loginType == 2)
                            AggregationLoginManager.qqid else AggregationLoginManager.wxid
                        val thirdPartyName = LoginHelper.getTypeName(activity.loginType)
                        val expireTime = System.currentTimeMillis()

                        // In bind mode the device, login id, timestamp and nickname fields are
                        // sent as null, and unionId carries result.extra. imageUrl, openId and
                        // extra must be non-null, or the !! operators throw NullPointerException.
                        val request = if (activity.bindFlag) {
                            TokenRequest(
                                accessToken = result.accessToken,
                                avatarUrl = result.imageUrl!!,
                                deviceNum = null,
                                otherId = result.openId!!,
                                loginId = null,
                                timeStamp = null,
                                type = thirdPartyName,
                                nickName = null,
                                unionId = result.extra!!
                            )
                        } else {
                            // The login request fills deviceNum from the hashed stored android_id
                            // and timeStamp from the current time, and passes result.state as
                            // nickName.
                            TokenRequest(
                                accessToken = result.accessToken,
                                avatarUrl = result.imageUrl!!,
                                deviceNum = DeviceUtils.hash(AppKeyValueStore.getString("android_id")),
                                otherId = result.openId!!,
                                loginId = loginId,
                                timeStamp = expireTime,
                                type = thirdPartyName,
                                nickName = result.state
                            )
                        }

                        // bindFlag on the activity decides between binding a third-party account
                        // and signing in with it. Both calls reuse the request built above.
                        if (activity.bindFlag) {
                            val bindResponse = ApiService.refreshToken(request)
                            // A null reply is reported as a failure. A non-null reply whose status
                            // is not 0 matches neither branch, so no callback runs.
                            if (bindResponse == null) {
                                DiagnosticUtils.logInfo("绑定失败")
                                AggregationLoginManager.notifyLoginFailed(
                                    result.loginType,
                                    "绑定失败"
                                )
                            } else if (bindResponse.status == 0) {
                                DiagnosticUtils.logInfo("绑定成功")
                                // The login type is stored first, so it is already persisted
                                // before the user info is fetched and handed to bindingSuccess.
                                AppKeyValueStore.put(result.loginType, "LOGIN_TYPE")
                                val userInfo = ApiService.fetchUserInfo()
                                if (userInfo != null) {
                                    AppKeyValueStore.put(userInfo, "user_info")
                                    // bindingSuccess is only posted when fetchUserInfo returns
                                    // data. The delayed call runs after invoke has already
                                    // dismissed the popup at its end.
                                    AppConfigUtils.getMainHandler().postDelayed({
                                        activity.bindingSuccess(result, userInfo)
                                    }, 1500)
                                }
                            }
                        } else {
                            // result.extra is passed alongside the request here, so it must be
                            // non-null on this path as well.
                            val tokenResponse =
                                ApiService.submitToken(request, result.extra!!)
                            if (tokenResponse != null) {
                                // Tokens are saved before navigation is scheduled, so
                                // navigateToPath always runs with them already stored.
                                TokenManager.getInstance().saveTokens(tokenResponse, result.loginType)
                                DiagnosticUtils.logInfo("登录成功")
                                // The 1500 ms delay on the main handler means navigation happens
                                // after invoke returns and the popup is gone.
                                AppConfigUtils.getMainHandler().postDelayed({
                                    activity.navigateToPath(
                                        result.loginType,
                                        tokenResponse.accessToken,
                                        tokenResponse
                                    )
                                }, 1500)
                            } else {
                                DiagnosticUtils.logInfo("登录失败")
                                AggregationLoginManager.notifyLoginFailed(
                                    result.loginType,
                                    "服务器登录错误"
                                )
                            }
                        }
                    }

                    // Type 3 only signs in when not binding, looking tokens up with
                    // result.accessToken. In bind mode this type does nothing beyond the final
                    // dismiss.
                    3 -> {
                        if (!activity.bindFlag) {
                            val tokenResponse = ApiService.fetchByKey(result.accessToken)
                            if (tokenResponse != null) {
                                TokenManager.getInstance().saveTokens(tokenResponse, result.loginType)
                                DiagnosticUtils.logInfo("登录成功")
                                AppConfigUtils.getMainHandler().postDelayed({
                                    activity.navigateToPath(
                                        result.loginType,
                                        tokenResponse.accessToken,
                                        tokenResponse
                                    )
                                }, 1500)
                            } else {
                                DiagnosticUtils.logInfo("登录失败")
                                AggregationLoginManager.notifyLoginFailed(
                                    result.loginType,
                                    "服务器登录错误"
                                )
                            }
                        }
                    }

                    // Type 4 sends extra, which must be non-null, with the access token. It
                    // follows the same save, delay and navigate steps as the other login paths.
                    4 -> {
                        if (!activity.bindFlag) {
                            val tokenResponse = ApiService.uploadRecord(result.extra!!, result.accessToken)
                            if (tokenResponse != null) {
                                TokenManager.getInstance().saveTokens(tokenResponse, result.loginType)
                                DiagnosticUtils.logInfo("登录成功")
                                AppConfigUtils.getMainHandler().postDelayed({
                                    activity.navigateToPath(
                                        result.loginType,
                                        tokenResponse.accessToken,
                                        tokenResponse
                                    )
                                }, 1500)
                            } else {
                                DiagnosticUtils.logInfo("登录失败")
                                AggregationLoginManager.notifyLoginFailed(
                                    result.loginType,
                                    "服务器登录错误"
                                )
                            }
                        }
                    }
                }
            }

            is LoginResult.LoginFailed -> {
                // The hint appended to the log message depends on the type. For example, loginType
                // 1 adds the QQ suggestion, 2 adds the WeChat one, and any other value adds
                // nothing.
                val gotoStr = when (result.loginType) {
                    1 -> ",请尝试QQ登录"
                    2 -> ",请尝试微信登录"
                    else -> ""
                }
                // The message is written to the diagnostic log and the tagged app log, and the
                // failure is then reported to the login manager with the same message text.
                DiagnosticUtils.logInfo(" ${result.message}$gotoStr")
                AppLogger.logWithTag(activity.statClass, "登录失败: ${result.message}")
                AggregationLoginManager.notifyLoginFailed(result.loginType, "登录失败: ${result.message}")
            }

            is LoginResult.LoginCanceled -> {
                DiagnosticUtils.logInfo("用户取消登录")
                // The popup is dismissed here and the method returns early, so the shared dismiss
                // at the end is skipped on this path.
                activity.loadingPopup.dismiss()
                AggregationLoginManager.notifyLoginCanceled(result.loginType)
                return
            }
        }
        // The success and failure paths all reach this dismiss. It runs before any callback posted
        // with the 1500 ms delay.
        activity.loadingPopup.dismiss()
    }
}
