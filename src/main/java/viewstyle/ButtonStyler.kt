package viewstyle

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

object ButtonStyler {
    /** A rounded background in [color], and [pressedColor] while pressed when one is given. */
    fun applyStyle(view: View, color: String, radius: Float, pressedColor: String?) {
        val density = view.resources.displayMetrics.density
        fun shape(hex: String) = GradientDrawable().apply {
            setColor(Color.parseColor(hex))
            cornerRadius = radius * density
        }
        val background = StateListDrawable()
        if (pressedColor != null) {
            background.addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor))
        }
        background.addState(intArrayOf(), shape(color))
        view.background = background
    }
}
