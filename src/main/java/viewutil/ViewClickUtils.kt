package viewutil

import android.view.View

object ViewClickUtils {
    /** Hands each tap on [view] to [action]. */
    @JvmStatic
    fun setClickListener(view: View, action: (View) -> Unit) = view.setOnClickListener { action(it) }
}
