/*
 * Click handler for the delete-message popup, used as a (View) -> Unit: TYPE_CANCEL only
 * dismisses, while any other type runs onConfirm first and then dismisses.
 */
package ui.popup

import android.view.View
import com.evvidex.aiwdzs.pop.DelMessagePop

class DelMessagePopListener(
    val pop: DelMessagePop,
    val type: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            TYPE_CANCEL -> {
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
