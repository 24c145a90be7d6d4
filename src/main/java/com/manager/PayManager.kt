/*
 * Runs a VIP purchase. payByChannel first awaits ensureLogin, which may suspend until a login flow
 * resumes it, or fetch a token when none is held. It then requests an order for WeChat or Alipay
 * and passes the server's signed parameters to that channel's payer. Results reach the
 * VipPayResultHandler in one of two ways: directly as a PayFailEvent when parameters can't be
 * fetched, or through the callback field set on a lazily created payer instance. User info is
 * cached as JSON under "user_info"; getUserInfoByWallAndDevice writes it and the two getSaved
 * methods read it back.
 */
package com.manager

import app.AggregationLoginManager
import app.api.AuthApi
import oooO0OOOoo.data.LastLoginTypeResponse
import oooO0OOOoo.data.UserInfo
import app.impl.pay.wx.WechatPayRequest
import app.impl.pay.wx.WechatPayer
import app.impl.pay.alipay.AlipayHandler
import app.impl.pay.zfb.AlipayOrderParams
import app.impl.pay.zfb.AlipayPayBlock
import app.interfaces.pay.PayChannel
import app.interfaces.pay.PayFailEvent
import auth.manager.TokenManager
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.JsonUtils
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.activity.VipPayResultHandler
import com.tencent.mm.opensdk.modelpay.PayReq
import app.diagnostics.DiagnosticUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdLogger
import app.login.util.LoginHelper

object PayManager {

    /** What [getUserInfoByWallAndDevice] runs: [onSuccess] gets the user info that the server gives. */
    class UserInfoRequest {
        var onSuccess: (UserInfo) -> Unit = {}
    }

    /** Fetches the user info from the server, stores it under "user_info" and runs onSuccess on the main thread; a failed request runs nothing. */
    fun getUserInfoByWallAndDevice(block: UserInfoRequest.() -> Unit) {
        // apply runs the caller's block before the coroutine starts, so onSuccess must be assigned
        // inside that block to take effect.
        val request = UserInfoRequest().apply(block)
        AppConfigUtils.launchInScope {
            val user = app.api.ApiClient.fetchUserInfo() ?: return@launchInScope
            // The user is saved before onSuccess runs, so code inside the callback that calls
            // getSavedUserInfo already sees the new value.
            AppKeyValueStore.saveObject(user, "user_info")
            request.onSuccess(user)
        }
    }

    /** Fetches the VIP plans and hands them to [successCalblock] on the main thread while [activity] is open. */
    fun getGoods(activity: android.app.Activity, successCalblock: (oooO0OOOoo.data.GoodsInfo) -> Unit) {
        AppConfigUtils.launchInScope {
            val goods = app.api.ApiClient.fetchProfile() ?: return@launchInScope
            // A closing activity gets no callback, but the fetched plans are simply dropped, not
            // retried.
            if (!activity.isFinishing) successCalblock(goods)
        }
    }

    @JvmStatic
    fun getSavedUserExpireTime(): String? {
        // An empty stored string counts as no user. A parse failure is logged and becomes null.
        // The result is therefore null for a missing entry, a corrupt entry or a missing
        // expireTime.
        return AppKeyValueStore.getString("user_info").takeIf { it.isNotEmpty() }
            ?.let {
                try { JsonUtils.fromJson(it, UserInfo::class.java) } catch (e: Exception) {
                    AdLogger.log(AppKeyValueStore.instance,"解析对象失败: user_info ${e}"); null
                }
            }
            ?.expireTime
    }

    @JvmStatic
    fun getSavedUserInfo(): UserInfo? {
        // Uses the same empty-check and parse fallback as getSavedUserExpireTime but returns the
        // whole object.
        return AppKeyValueStore.getString("user_info").takeIf { it.isNotEmpty() }
            ?.let {
                try { JsonUtils.fromJson(it, UserInfo::class.java) } catch (e: Exception) {
                    AdLogger.log(AppKeyValueStore.instance,"解析对象失败: user_info ${e}"); null
                }
            }
    }
    //支付宝支付
    suspend fun payWithAlipay(
        productId: Long,
        amount: Double,
        channelConfig: Boolean,
        productIdStr: String,
        paymentDescription: String,
        resultHandler: VipPayResultHandler
    ) {
        val response =
            AuthApi.shared.requestPayment(productId, amount, channelConfig, productIdStr, paymentDescription)

        if (response != null) {
            // The amount is sent as its Double text, e.g. 9.9 becomes "9.9", together with the
            // response body from the payment request.
            val alipayParams = AlipayOrderParams(amount.toString(), response.body)
            val handler = AlipayHandler.lazyInstance.value
            // The callback is set on the lazily created handler before launching, so the result of
            // this AlipayPayBlock reaches this call's resultHandler.
            handler.callback = resultHandler
            AppConfigUtils.launch(block = AlipayPayBlock(alipayParams, handler))
        } else {
            resultHandler.onPayResult(PayFailEvent(PayChannel.ALIPAY, "获取支付参数失败,请重试"))
        }
    }


    //微信支付
    suspend fun payWithWechat(
        productId: Long,
        amount: Double,
        channelConfig: Boolean,
        productIdStr: String,
        paymentDescription: String,
        resultHandler: VipPayResultHandler
    ) {
        val response =
            AuthApi.shared.submitPayment(productId, amount, channelConfig, productIdStr, paymentDescription)
        if (response != null) {
            // The server's signMap fields are copied into WechatPayRequest; outTradeNo becomes
            // orderId, which the PayReq below does not use.
            val signMap = response.signMap
            val wechatParams = WechatPayRequest(
                orderId = response.outTradeNo,
                partnerId = signMap.partnerid,
                prepayId = signMap.prepayid,
                packageValue = signMap.`package`,
                nonceStr = signMap.nonceStr,
                timeStamp = signMap.timeStamp,
                sign = signMap.sign,
            )

            val wechatObj = WechatPayer.lazyInstance.value
            wechatObj.callback = resultHandler

            val wxApi = wechatObj.api
            // The install check comes before any PayReq is built; the failure is reported through
            // the callback that was just set to resultHandler.
            if (!wxApi.isWXAppInstalled()) {
                DiagnosticUtils.log("未安装微信客户端")
                wechatObj.callback.onPayResult(PayFailEvent(PayChannel.WECHAT, "未安装微信客户端"))
            } else {
                val req = PayReq().apply {
                    // appId comes from AggregationLoginManager.wxid, not from the server response;
                    // the other six fields come from signMap.
                    appId = AggregationLoginManager.wxid
                    partnerId = wechatParams.partnerId
                    prepayId = wechatParams.prepayId
                    packageValue = wechatParams.packageValue
                    nonceStr = wechatParams.nonceStr
                    timeStamp = wechatParams.timeStamp
                    sign = wechatParams.sign
                }
                // sendReq only hands the request to the WeChat client; the pay result arrives
                // later through the payer's callback, not from this method.
                wxApi.sendReq(req)
            }
        } else {
            resultHandler.onPayResult(PayFailEvent(PayChannel.WECHAT, "获取支付参数失败,请重试"))
        }
    }

    //检查登录状态并充值
    suspend fun payByChannel(
        channelTypeId: PayChannel,
        productId: Long,
        amount: Double,
        channelConfig: Boolean,
        productIdStr: String,
        paymentDescription: String,
        resultHandler: VipPayResultHandler
    ) {
        // This call may suspend until a login flow resumes it.
        val loginResult = ensureLogin(channelTypeId,resultHandler)

        if (loginResult != null) {
            // A non-null result pays only when it is a LoginClickHandler; any other result returns
            // without paying. A null result, meaning no login flow was started, pays directly
            // below.
            if(loginResult is LoginClickHandler){
                when (channelTypeId) {
                    PayChannel.WECHAT -> payWithWechat(productId, amount, channelConfig, productIdStr, paymentDescription, resultHandler)
                    PayChannel.ALIPAY -> payWithAlipay(productId, amount, channelConfig, productIdStr, paymentDescription, resultHandler)
                }
            }else{
                return
            }

        }else{
            when (channelTypeId) {
                PayChannel.WECHAT -> payWithWechat(productId, amount, channelConfig, productIdStr, paymentDescription, resultHandler)
                PayChannel.ALIPAY -> payWithAlipay(productId, amount, channelConfig, productIdStr, paymentDescription, resultHandler)
            }
        }
    }

    //登录
    suspend fun ensureLogin(channelTypeId: PayChannel?,paySuccessListener: VipPayResultHandler?): LoginResult? {
        var loginTypeName = LoginHelper.getTypeName(LoginHelper.storeType)
        AdLogger.log(this,"已保存的Login类型为: $loginTypeName ")

        var sessionInfo: LastLoginTypeResponse? = null
        // The server is asked for the last login type only when the stored type is not one of the
        // four account types. For example, a stored "WECHAT" skips the request, so sessionInfo
        // stays null and no login prompt follows.
        if (!(loginTypeName == "WECHAT" || loginTypeName == "QQ" || loginTypeName == "PHONE_ONE" || loginTypeName == "PHONE")) {
            sessionInfo = AuthApi.shared.fetchSessionInfo()
        }

        if (sessionInfo != null && sessionInfo.authType != null && sessionInfo.authType != "DEVICE_NUM"
        ) {
            // A login is prompted only when the server remembers an account login while this
            // device holds only a device login or none. andShowLoading is true for the two phone
            // types.
            if (
                (sessionInfo.authType == "WECHAT" || sessionInfo.authType == "QQ" || sessionInfo.authType == "PHONE_ONE" || sessionInfo.authType == "PHONE") &&
                (loginTypeName == "DEVICE_NUM" || loginTypeName.isEmpty())
            ) {
                val andShowLoading: Boolean =sessionInfo.authType == "PHONE_ONE" || sessionInfo.authType == "PHONE"

                // Suspends until LoginCallback resumes cont; cancelling the calling coroutine ends
                // the wait.
                return suspendCancellableCoroutine { cont ->
                    AggregationLoginManager.goLogin( false, andShowLoading, LoginCallback(cont))
                }
            }
        }

        // If no login prompt was needed and no token is held, a config is fetched; a result is
        // saved as tokens with 0, and a null result is reported as a payment failure.
        if (TokenManager.getInstance().token.isNullOrEmpty()) {
            AdLogger.log(this,"devLogin: start----------------------------------- ")
            val config = AuthApi.shared.fetchConfig()
            if (config == null) {
                paySuccessListener?.onPayResult(PayFailEvent(channelTypeId!!, "支付异常,请重试"))
            } else {
                TokenManager.getInstance().saveTokens(config,0)
            }
        }
        // Null is returned on every path that did not start a login flow, including a failed
        // config fetch.
        return null
    }


    //获取文案并替换其中的 {$} 占位符
    suspend fun getLoginTypeLabel(): String {
        val config = AuthApi.shared.fetchSummary()
        if (config != null) {
            // Each "{$}" is replaced with the download_now string, e.g. "Tap {$}" becomes "Tap "
            // followed by that text. A null summary yields an empty string.
            return config.replace("{$}", AppConfigUtils.getContext().getString(R.string.download_now))
        } else {
            return ""
        }
    }

}
