// Stand-in for the Alipay client (com.alipay.sdk PayTask; the wallet app and its pay page are not
// to be had here): no payment is ever made, so every order comes back as left unpaid by the user
// (resultStatus 6001). The server's order stays unpaid unless a test's own call pays it.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity) {
    /**
     * orderInfo and showLoading are ignored, and the map comes back at once; Alipay's payV2 pays
     * the order that orderInfo describes and blocks until that pay flow ends.
     */
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String?, String?> =
        mapOf("resultStatus" to "6001", "memo" to "用户中途取消", "result" to "")

    /** The stand-in shows no loading view, so there is nothing to close. */
    fun dismissLoading() {
    }

    companion object {
        /** The H5 pay page's pay step: this stand-in shows no pay page, so nothing is paid. */
        @JvmStatic
        fun a(task: PayTask, request: app.payment.Request, url: String) {
        }
    }
}
