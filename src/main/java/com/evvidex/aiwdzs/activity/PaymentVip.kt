/*
 * Both calls pass results to a VipPayResultHandler built for the activity. startPay gives one to
 * PayManager for a single order. observePayResult keeps its own and feeds it every event from
 * PayEventBus.
 */
package com.evvidex.aiwdzs.activity

import app.AggregationLoginManager
import app.interfaces.pay.PayChannel
import app.interfaces.pay.PayEventBus
import com.manager.PayManager
import oooO0OOOoo.data.GoodsItem

/** The VIP page's pay calls: an order for a plan, and the pay results handed to the page. */
object PaymentVip {

    /** Pays [amount] for [item] on [channel] (logging in first where needed); the result reaches [activity]. */
    suspend fun startPay(channel: PayChannel, item: GoodsItem, amount: Double, reduced: Boolean, activity: VipShowActivity) {
        // The WeChat app id and API come from the login module.
        if (AggregationLoginManager.wxid.isEmpty()) AggregationLoginManager.init()
        // The plan's id, member type and name come from item; amount and reduced are passed
        // through unchanged.
        PayManager.payByChannel(channel, item.id, amount, reduced, item.memberType, item.name, VipPayResultHandler(activity))
    }

    /** Hands each pay result that the pay channels post to [activity] until its scope ends. */
    suspend fun observePayResult(activity: VipShowActivity) {
        val handler = VipPayResultHandler(activity)
        // One handler is created and reused for every collected event.
        PayEventBus.events.collect { handler.onPayResult(it) }
    }
}
