/*
 * The receiving end of a WeChat sign-in: the WeChat SDK passes the launch intent to this handler.
 * An authorization with ERR_OK has its code exchanged off the main thread through WxTokenFetcher.
 * Every other response is dropped.
 */
package com.evvidex.aiwdzs.wxapi

import androidx.activity.ComponentActivity
import android.os.Bundle
import app.AggregationLoginManager
import app.impl.login.wx.WxLoginManager
import app.impl.login.wx.WxTokenFetcher
import com.dream.baselib.utils.AppConfigUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** Where WeChat answers a sign-in request: an accepted one's code goes to WxTokenFetcher, which hands the user on. */
class WXEntryActivity : ComponentActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no api set, the intent is not handled at all. Either way, finish() follows at once,
        // so the activity never stays on screen.
        WxLoginManager.api?.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) = Unit

    override fun onResp(resp: BaseResp) {
        // With no WeChat login manager, the response is ignored.
        val manager = AggregationLoginManager.wx ?: return
        // Cancelled or denied results and non-auth responses fall through without any callback.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            AppConfigUtils.runAsync { WxTokenFetcher(manager, resp.code).fetch(this) }
        }
    }
}
