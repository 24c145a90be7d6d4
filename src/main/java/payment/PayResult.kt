/*
 * Base of payment outcomes; toString prints the subclass's simple name and the channel, so a
 * subclass Foo prints Foo(<channel>).
 */
package payment

import app.interfaces.pay.PayChannel

/** How a payment ended, on which channel. */
abstract class PayResult(val channel: PayChannel) {
    override fun toString(): String = "${javaClass.simpleName}($channel)"
}
