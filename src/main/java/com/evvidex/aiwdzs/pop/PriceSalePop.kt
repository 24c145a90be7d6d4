/*
 * Fills pop_price_sale with the item's name, its price minus the reduction and the remaining time
 * as minutes and seconds, and hands both buttons to PriceSalePopListener.
 */
package com.evvidex.aiwdzs.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import com.evvidex.aiwdzs.R
import com.lxj.xpopup.core.CenterPopupView
import java.math.BigDecimal
import oooO0OOOoo.data.GoodsItem
import ui.popup.PriceSalePopListener

/**
 * The once-a-day offer shown when the VIP page is left: [item] at its reduced price, with the
 * minutes and seconds of the countdown that were left ([remainingSeconds]). [onConfirm] pays at
 * that price, [onCancel] runs when the offer is closed.
 */
class PriceSalePop(
    context: Context,
    private val item: GoodsItem,
    private val remainingSeconds: Long,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_price_sale

    override fun onCreate() {
        // Decimal arithmetic from the strings avoids binary rounding: 0.3 minus 0.1 gives 0.2
        // here, where doubles give 0.19999999999999998. A null reducedPrice subtracts nothing.
        val reduced = BigDecimal((item.reducedPrice ?: 0.0).toString())
        findViewById<TextView>(R.id.tv_sale_price).text = "${item.name} ¥${BigDecimal(item.realPrice.toString()).subtract(reduced).toDouble()}"
        // 125 seconds shows as 02:05; from 6000 seconds the minutes take three digits, as in
        // 100:00.
        findViewById<TextView>(R.id.tv_sale_time).text = "%02d:%02d".format(remainingSeconds / 60, remainingSeconds % 60)
        findViewById<View>(R.id.tv_cancel).setOnClickListener(PriceSalePopListener(this, PriceSalePopListener.TYPE_CANCEL))
        findViewById<View>(R.id.tv_confirm).setOnClickListener(PriceSalePopListener(this, 1))
    }
}
