package viewext

import android.view.View
import extensions.singleClick

fun View.setSingleClickListener(onSingleClick: (View) -> Unit) = singleClick(action = onSingleClick)

fun View.setClickListener(action: (View) -> Unit) = singleClick(action = action)

fun View.onClick(action: (View) -> Unit) = singleClick(action = action)

fun setOnclickNoRepeat(vararg views: View, action: (View) -> Unit) = views.forEach { it.singleClick(action = action) }
