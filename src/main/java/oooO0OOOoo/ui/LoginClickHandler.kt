/*
 * Handles the login screen's callbacks through one Function1 whose action is picked by the index
 * given at construction. Index 0 takes a third-party LoginResult. On success it builds a
 * TokenRequest and launches loginFlowCoroutine. On cancel or failure it logs, dismisses the
 * activity's loading popup and notifies AggregationLoginManager. Indices 1 to 3 close the screen
 * or switch the login type, 4 opens the user agreement, and any other index opens the privacy
 * policy.
 */
package oooO0OOOoo.ui

import app.garlenor.databinding.ActivityLogin2Binding
import app.AggregationLoginManager
import oooO0OOOoo.data.TokenRequest
import app.ui.ThirdPartyLogin.LoginCanceled
import app.ui.ThirdPartyLogin.LoginFailed
import app.ui.ThirdPartyLogin.LoginResult
import app.ui.ThirdPartyLogin.LoginSuccess
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.DeviceUtils
import com.dream.common.privacy.PrivacyHelper
import com.lxj.xpopup.impl.LoadingPopupView
import app.diagnostics.DiagnosticUtils
import imaging.ImageLoader
import app.login.util.LoginHelper

/**
 * The index is fixed per instance. p1 is read only for index 0, where it must be a LoginResult or
 * the cast throws ClassCastException.
 */
class LoginClickHandler(private val activity: Login2Activity, private val index: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
         when (index) {
                0 -> {
                    when (val result = p1 as LoginResult) {
                        is LoginSuccess -> {
                            val binding = activity.binding as ActivityLogin2Binding
                            val productLogoView = binding.ivProductLogo
                            ImageLoader.load(activity, result.openId, productLogoView)
                            val tokenRequestBody = mutableMapOf<String, String>()
                            tokenRequestBody["grant_type"] = "app"
                            // The non-null assertion throws NullPointerException if the provider
                            // returned no loginId.
                            tokenRequestBody["loginId"] = result.loginId!!
                            tokenRequestBody["scope"] = "user"
                            var tempOpenId = ""
                            // A loginType of 2 selects the stored qqid and any other value selects
                            // wxid. The chosen id is used only as otherId in the non-bind request.
                            if (activity.loginType == 2) {
                                tempOpenId = AggregationLoginManager.qqid
                            } else {
                                tempOpenId = AggregationLoginManager.wxid
                            }
                            val loginTypeName = LoginHelper.getTypeName(activity.loginType)
                            val now = System.currentTimeMillis()
                            // The bind request carries only the token, openId, unionId, type name
                            // and loginId. The plain login request instead adds a hash of the
                            // stored android_id, the manager's openId, the current time and
                            // result.extra as unionId.
                            val tokenRequest = if (activity.isBindFlow) {
                                TokenRequest(
                                    accessToken = result.accessToken,
                                    avatarUrl = result.openId!!,
                                    deviceNum = null,
                                    nickName = result.unionId!!,
                                    otherId = null,
                                    timeStamp = null,
                                    type = loginTypeName,
                                    unionId = null,
                                    loginId = result.loginId!!
                                )
                            } else {
                                // loginId is left at its default
                                TokenRequest(
                                    accessToken = result.accessToken,
                                    avatarUrl = result.openId!!,
                                    deviceNum = DeviceUtils.hash(AppKeyValueStore.getString("android_id")),
                                    nickName = result.unionId!!,
                                    otherId = tempOpenId,
                                    timeStamp = now,
                                    type = loginTypeName,
                                    unionId = result.extra
                                )
                            }
                            // The network calls run in the launched coroutine, and
                            // loginFlowCoroutine shows the loading popup itself.
                            AppConfigUtils.launchInScope {
                                loginFlowCoroutine(activity, tokenRequest, result)
                            }
                        }

                        is LoginCanceled -> {
                            // The log text reads "user canceled login". The requestId from the
                            // result is passed on so the manager can report the cancel.
                            DiagnosticUtils.log("用户取消登录")
                            val loadingDialog = activity.loadingPopup.value as LoadingPopupView
                            loadingDialog.dismiss()
                            AggregationLoginManager.notifyLoginCanceled(result.requestId)
                        }

                        is LoginFailed -> {
                            // errorCode 1 appends a hint to try QQ login, 2 a hint to try WeChat
                            // login, and any other code appends nothing. With code 2 and message
                            // "timeout", the log gets " timeout,请尝试微信登录", while the toast shows
                            // only "登录失败: timeout".
                            val codeMsg = when (result.errorCode) {
                                1 -> ",请尝试QQ登录"
                                2 -> ",请尝试微信登录"
                                else -> ""
                            }
                            val errMsg = result.errorMessage
                            DiagnosticUtils.log(" $errMsg$codeMsg")
                            DiagnosticUtils.showToast(activity, 0, "登录失败: $errMsg")
                            val failMessage = "登录失败: $errMsg"
                            // The manager receives the provider's error code and the same text the
                            // toast showed.
                            AggregationLoginManager.notifyLoginFailed(result.errorCode, failMessage)
                            val loadingDialog = activity.loadingPopup.value as LoadingPopupView
                            loadingDialog.dismiss()
                        }
                    }
                }

                1 -> {
                    activity.finish()
                }

                2 -> {
                    activity.switchLoginType(2)
                }

                3 -> {
                    activity.switchLoginType(1)
                }

                4 -> {
                    PrivacyHelper.openUserAgreement(activity)
                }

                else -> {
                    // This covers index 5 and every other value not matched above, negatives
                    // included.
                    PrivacyHelper.openPrivacyPolicy(activity)
                }
            }
        // Unit is returned because the Function1<Any?, Any> signature needs a non-null result.
        return Unit
    }
}
