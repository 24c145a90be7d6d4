/*
 * Wraps fetchProfile's result as the plan list. isSuccess is true exactly when that list is
 * non-null, so an empty list still counts as success.
 */
package com.evvidex.aiwdzs.activity

import app.api.ApiClient
import oooO0OOOoo.data.GoodsItem

/** The VIP plans as the VIP page loads them. */
object DevicePayment {

    /** The plans of the server (it keeps one list; [groupId] and [refresh] are the page's own arguments). */
    suspend fun getGoodsInfo(groupId: String, refresh: Boolean): GoodsInfoRetGoods =
        GoodsInfoRetGoods(ApiClient.shared.fetchProfile())
}

/** The plans, or null when the request failed. */
class GoodsInfoRetGoods(val data: List<GoodsItem>?) {
    val isSuccess: Boolean get() = data != null
}
