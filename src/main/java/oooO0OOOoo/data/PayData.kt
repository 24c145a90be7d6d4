/*
 * Holds the payment shapes: GoodsInfo lists the plans, PayRequest orders one, and each response
 * carries the order number with what its payment SDK needs. Keep stops shrinking tools from
 * renaming or removing these classes, so their JSON field names survive.
 */
package oooO0OOOoo.data

import androidx.annotation.Keep

/** The VIP plans on sale. */
@Keep
class GoodsInfo : ArrayList<GoodsItem>()

/** An order for plan [id]; [packetId] is the user's packet from user_info. */
@Keep
data class PayRequest(
    val id: Long,
    val realPrice: Double,
    val reducedSwitch: Boolean,
    val type: String,
    val name: String,
    val packetId: Int?,
)

/** A WeChat order: its number and the fields WeChat's PayReq needs. */
@Keep
data class WxPayResponse(val outTradeNo: String, val signMap: SignMap) {
    /**
     * The `package` property in SignMap is back-quoted because package is a Kotlin keyword; its
     * name is still package.
     */
    @Keep
    data class SignMap(
        val partnerid: String,
        val prepayid: String,
        val `package`: String,
        val nonceStr: String,
        val timeStamp: String,
        val sign: String,
    )
}

/** An Alipay order: [body] is the order string handed to the Alipay SDK. */
@Keep
data class ZfbPayResponse(val outTradeNo: String, val body: String)
