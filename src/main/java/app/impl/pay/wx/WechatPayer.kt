/*
 * Turns a WeChat SDK payment response into a message for the user and a payment event on the event
 * bus. A success code from the client is not taken on its own: the prepay id is checked with the
 * server up to twice, three seconds apart. If that check fails, the code becomes ERR_COMM, which
 * selects the failure event. One shared payer comes from lazyInstance, and building it needs
 * WxLoginManager.api to be set first.
 */
package app.impl.pay.wx

import app.api.ApiService
import app.impl.login.wx.WxLoginManager
import app.interfaces.pay.BasePayer
import app.interfaces.pay.PayCancelEvent
import app.interfaces.pay.PayChannel
import app.interfaces.pay.PayFailEvent
import app.interfaces.pay.PaySuccessEvent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import diagnostics.Logger
import kotlinx.coroutines.delay
import ui.showMessage

class WechatPayer : BasePayer<WechatPayRequest>() {

    /**
     * Throws at construction if WxLoginManager.api is null (AggregationLoginManager.init sets it).
     */
    val api:IWXAPI = WxLoginManager.api!!

    // 先查询一次，未支付则等待 3 秒后再查询一次
    private suspend fun query(prepayId: String): Boolean {
        if (ApiService.shared.isPaid(prepayId)) return true
        // delay suspends the coroutine instead of blocking its thread, so an unpaid order costs
        // about three seconds plus two server requests.
        delay(3000)
        return ApiService.shared.isPaid(prepayId)
    }

    /**
     * 处理微信支付结果：
     * 客户端返回成功时向服务端查询是否已支付，
     * 随后提示结果并发送对应的支付事件。
     */
    suspend fun handlePaymentResult(resp: Any?) {
        // A null or non-PayResp argument makes this cast throw ClassCastException, so callers must
        // pass the SDK's PayResp.
        resp as PayResp
        val msg: String
        // This is a var because an unconfirmed client success is rewritten to ERR_COMM below,
        // which routes it to PayFailEvent.
        var code = resp.errCode
        if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
            msg = "用戶取消支付"
        } else if (code != BaseResp.ErrCode.ERR_OK) {
            msg = "微信支付失败"
        } else {

            // A success response without a prepay id throws at the !! in the query call.
            val prepayId = resp.prepayId

            Logger.d("WechatPayment", "handlePaymentResult: $prepayId")

            // 客户端返回成功，向服务端确认
            if (query(prepayId!!)) {
                onPaymentSuccess()
                msg = "支付成功"
            } else {
                code = BaseResp.ErrCode.ERR_COMM
                msg = "微信支付失败"
            }
        }

        showMessage(msg)


        // Any error code other than these three still shows "微信支付失败" but posts no event.
        when(code){
            BaseResp.ErrCode.ERR_OK -> {
                eventBus().post(PaySuccessEvent(PayChannel.WECHAT))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->{
                eventBus().post(PayCancelEvent(PayChannel.WECHAT))
            }
            BaseResp.ErrCode.ERR_COMM -> {
                eventBus().post(PayFailEvent(PayChannel.WECHAT,msg))
            }
            else -> {}
        }
    }

    /**
     * Kotlin's lazy synchronizes by default, so concurrent first reads still build only one
     * WechatPayer.
     */
    companion object {

        // 通过 lazy 实现单例模式
        val lazyInstance = lazy {
            // 当且仅当第一次访问 value 时才会执行
            WechatPayer()
        }

    }
}
