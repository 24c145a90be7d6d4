package views

import android.view.View
import extensions.gone
import extensions.visible

fun View.show() = visible()

fun View.hide() = gone()
