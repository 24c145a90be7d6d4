package extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.hide() = gone()

fun View.show() = visible()

fun View.setClickListener(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View._setOnClickListener(action: (View) -> Unit) = setClickListener(action)
