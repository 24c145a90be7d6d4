/*
 * Holds the WeChat payment parameters for one order, passing the order id and a fixed "1" up to
 * PayOrderParams.
 */
package app.impl.pay.wx

import app.interfaces.pay.PayOrderParams

class WechatPayRequest(
    orderId:String,
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String,
) : PayOrderParams(orderId,"1")
