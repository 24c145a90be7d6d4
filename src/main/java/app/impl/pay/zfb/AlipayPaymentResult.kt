/*
 * Turns the key-value map returned by an Alipay payment into a toast and a posted payment event.
 * It copies the known keys into an AlipayRawResult and reads the merchant trade number from the
 * JSON result. Several statuses then have the order checked by verifyPayment before the final
 * status is chosen.
 */
package app.impl.pay.zfb

import LoginRequest.AlipayRawResult
import android.text.TextUtils
import app.impl.pay.alipay.AlipayHandler
import app.interfaces.pay.PayCancelEvent
import app.interfaces.pay.PayChannel
import app.interfaces.pay.PayFailEvent
import app.interfaces.pay.PaySuccessEvent
import logging.Logger
import org.json.JSONObject
import util.toast

internal suspend fun AlipayHandler.handlePaymentResult(rawResult: Map<String?, String?>?) {
    val alipayRawResult = AlipayRawResult()
    val keys = rawResult!!.keys
    for (key in keys) {
        if (TextUtils.equals(key, "resultStatus")) {
            alipayRawResult.resultStatus = rawResult[key]
        } else if (TextUtils.equals(key, "result")) {
            alipayRawResult.result = rawResult[key]
        } else if (TextUtils.equals(key, "memo")) {
            alipayRawResult.memo = rawResult[key]
        } else if (TextUtils.equals(key, "extendInfo")) {
            val extendInfo = rawResult[key]
        }
    }

    // A missing resultStatus key counts as "4000", so it takes the failure branch below.
    val resultStatus = alipayRawResult.resultStatus ?: "4000"

    // Any parse failure, such as non-JSON text or a missing field, gives an empty string instead
    // of throwing; a result of {"alipay_trade_app_pay_response":{"out_trade_no":"A1"}} gives "A1".
    val outTradeNo = try {
        val resultStr = alipayRawResult.result
        if (resultStr == null) {
            null
        } else JSONObject(resultStr).getJSONObject("alipay_trade_app_pay_response")
            .getString("out_trade_no")
    } catch (t: Throwable) {
        null
    } ?: ""

    Logger.logDebugWithTag("AlipayPayment", "handlePaymentResult: $outTradeNo ")

    // The success text stays unless a branch below replaces it with the failure or cancel text.
    var message = "支付成功"
    // A payment that fails verification is reported with the failure status "4000"
    var status = resultStatus

    when (resultStatus) {
        "9000" -> {
            if (verifyPayment(outTradeNo)) {
                onPaymentConfirmed()
            } else {
                message = "支付宝支付失败"
                status = "4000"
            }
        }
        "8000", "6004" -> {
            if (verifyPayment(outTradeNo)) {
                onPaymentConfirmed()
            } else {
                message = "支付宝支付失败"
                status = "4000"
            }
        }
        "6001" -> {
            // Cancellation keeps status "6001" and skips verification, so a cancel event is
            // posted.
            message = "用戶取消支付"
        }
        "6002" -> {
            if (verifyPayment(outTradeNo)) {
                onPaymentConfirmed()
            } else {
                message = "支付宝支付失败"
                status = "4000"
            }
        }
        "6006" -> {
            if (verifyPayment(outTradeNo)) {
                onPaymentConfirmed()
            } else {
                message = "支付宝支付失败"
                status = "4000"
            }
        }
        "4000" -> {
            message = "支付宝支付失败"
        }
        else -> {
            // Unknown status codes are only verified, not confirmed
            if (!verifyPayment(outTradeNo)) {
                message = "支付宝支付失败"
                status = "4000"
            }
        }
    }

    toast(message)

    // The final status picks the event: "9000" means success, "6001" means cancel, and any other
    // value gets a fail event with a fixed message.
    when (status) {
        "9000" -> {
            activity.postEvent(PaySuccessEvent(PayChannel.ALIPAY))
        }
        "6001" -> {
            activity.postEvent(PayCancelEvent(PayChannel.ALIPAY))
        }
        else -> {
            activity.postEvent(PayFailEvent(PayChannel.ALIPAY, "支付宝支付失败"))
        }
    }
}
