/*
 * Runs as a suspend block: payV2 blocks until the Alipay client returns, and its result goes to
 * handler.handlePaymentResult.
 */
package app.impl.pay.zfb

import app.impl.pay.alipay.AlipayHandler
import com.alipay.sdk.app.PayTask
import kotlinx.coroutines.CoroutineScope

/** Hands the signed order to the Alipay client (off the main thread) and its answer to [handler]. */
class AlipayPayBlock(private val params: AlipayOrderParams, private val handler: AlipayHandler) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // handler.callback is lateinit and must be set before invoke runs.
        val result = PayTask(handler.callback.activity).payV2(params.sign, true)
        handler.handlePaymentResult(result)
    }
}
