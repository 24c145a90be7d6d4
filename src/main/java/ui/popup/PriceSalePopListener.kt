/*
 * Click handler for the price-sale popup, used as a (View) -> Unit: TYPE_CANCEL runs onCancel, any
 * other type runs onConfirm, and both dismiss afterwards, so each callback runs while the popup is
 * still showing.
 */
package ui.popup

import android.view.View
import com.evvidex.aiwdzs.pop.PriceSalePop

class PriceSalePopListener(
    val pop: PriceSalePop,
    val type: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            TYPE_CANCEL -> {
                pop.onCancel.invoke()
                pop.dismiss()
            }

            else -> {
                pop.onConfirm.invoke()
                pop.dismiss()
            }
        }
    }

    companion object {

        /**
         * 关闭
         */
        const val TYPE_CANCEL = 0
    }
}
