/*
 * Aliases that forward to the extensions package's visibility helpers and to its singleClick with
 * a 500 ms window.
 */
package ext

import android.view.View
import extensions.gone as hide
import extensions.singleClick
import extensions.visible as show

fun View.visible() = show()

fun View.gone() = hide()

fun View.showView() = show()

fun View.hideView() = hide()

fun View.singleClick(action: (View) -> Unit) = singleClick(500L, action)

fun View.onClick(action: (View) -> Unit) = singleClick(500L, action)

fun View.setOnClick(action: (View) -> Unit) = singleClick(500L, action)

/**
 * A call with only a lambda resolves here rather than to ViewClick.kt's overload, because Kotlin
 * prefers the one that needs no default arguments.
 */
fun View.setOnSingleClick(action: (View) -> Unit) = singleClick(500L, action)
