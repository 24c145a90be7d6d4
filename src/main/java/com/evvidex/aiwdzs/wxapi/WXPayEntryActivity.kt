/*
 * The screen WeChat returns to after a payment. Both a fresh launch and a later intent go to the
 * SDK through the shared WechatPayer. Pay responses go on to handlePaymentResult in a coroutine,
 * and the activity closes after any response.
 */
package com.evvidex.aiwdzs.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import app.impl.pay.wx.WechatPayer
import com.dream.baselib.utils.AppConfigUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Where the WeChat app returns after a payment: its answer goes on to WechatPayer, which asks the server. */
class WXPayEntryActivity : ComponentActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading lazyInstance.value creates WechatPayer here if nothing has done so yet.
        WechatPayer.lazyInstance.value.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest intent for any later read.
        setIntent(intent)
        WechatPayer.lazyInstance.value.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses of other types are not passed on, but they still close the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            AppConfigUtils.launch { WechatPayer.lazyInstance.value.handlePaymentResult(resp) }
        }
        // finish() does not wait for handlePaymentResult, which goes on inside
        // AppConfigUtils.launch.
        finish()
    }
}
