package extensions

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View._setOnClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.setClickListener(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}
