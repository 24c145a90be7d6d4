/*
 * Alipay's payer: verifyPayment asks the server whether an order is paid, and onPaymentConfirmed
 * runs BasePayer's success step, which reads the user's membership again.
 */
package app.impl.pay.alipay

import app.api.ApiService
import app.impl.pay.zfb.AlipayOrderParams
import app.interfaces.pay.BasePayer

/** The Alipay channel: the client's answer is checked with the server (see handlePaymentResult). */
class AlipayHandler : BasePayer<AlipayOrderParams>() {

    /** Whether the server holds the order [outTradeNo] as paid. */
    suspend fun verifyPayment(outTradeNo: String): Boolean = ApiService.shared.queryPayStatus(outTradeNo)

    suspend fun onPaymentConfirmed() = onPaymentSuccess()

    companion object {
        val lazyInstance = lazy { AlipayHandler() }
    }
}
