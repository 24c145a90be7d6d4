/*
 * Order parameters carrying an amount and a sign string, with an empty first base argument.
 */
package app.impl.pay.zfb

import app.interfaces.pay.PayOrderParams

class AlipayOrderParams(
    amount: String,
    val sign: String
) : PayOrderParams("", amount)
