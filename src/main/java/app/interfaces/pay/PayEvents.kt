/*
 * Pay outcome types and the bus they travel on: payers post a success, failure or cancel event
 * tagged with its channel, and PayEventBus's shared flow delivers it to its collectors.
 */
package app.interfaces.pay

import app.FetchUserInfoAction
import com.evvidex.aiwdzs.activity.VipPayResultHandler
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import payment.PayResult

enum class PayChannel { WECHAT, ALIPAY }

class PaySuccessEvent(channel: PayChannel) : PayResult(channel)

class PayFailEvent(channel: PayChannel, val msg: String) : PayResult(channel)

class PayCancelEvent(channel: PayChannel) : PayResult(channel)

/** An order as the pay client gets it. */
open class PayOrderParams(val orderId: String, val amount: String)

/** Where the payers post how a payment ended; PaymentVip.observePayResult hands each to the VIP page. */
object PayEventBus {
    /**
     * No replay: an event posted while nobody collects is lost, and tryEmit drops it when a
     * collector's eight spare slots are full.
     */
    val events = MutableSharedFlow<PayResult>(extraBufferCapacity = 8)

    fun post(event: PayResult) {
        events.tryEmit(event)
    }

    fun postEvent(event: PayResult) = post(event)
}

/** A pay channel: the VIP page's result handler, the event bus, and what a confirmed payment does. */
abstract class BasePayer<T : PayOrderParams> {
    lateinit var callback: VipPayResultHandler

    /**
     * This property and eventBus() return the same singleton.
     */
    val activity: PayEventBus get() = PayEventBus

    fun eventBus(): PayEventBus = PayEventBus

    /** The server has confirmed the payment: the user's membership is read again from the server. */
    suspend fun onPaymentSuccess() {
        // Suspends until the block and any children started in this scope finish.
        coroutineScope { FetchUserInfoAction() }
    }
}
