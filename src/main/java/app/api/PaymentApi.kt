/*
 * Holds the pay flow's current duration type, which every caller shares because it sits in a
 * top-level object, and builds PayRequest objects by passing each argument straight through.
 */
package app.api

import billing.DurationType
import oooO0OOOoo.data.PayRequest

/** The pay calls of the backend: the service they go through and how an order request is built. */
object PaymentApi {
    var currentDurationType = DurationType.BUY_DURATION

    fun getDurationType(): AuthApi = ApiService.durationType

    fun createPayRequest(id: Long, realPrice: Double, reducedSwitch: Boolean, type: String, name: String, packetId: Int?) =
        PayRequest(id, realPrice, reducedSwitch, type, name, packetId)
}
