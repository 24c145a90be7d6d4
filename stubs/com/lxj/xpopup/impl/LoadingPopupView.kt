// Stand-in for XPopup's loading popup (com.lxj.xpopup, served only by JitPack): a spinner with a
// "loading" line, laid over the activity like the other popups of this stand-in.
package com.lxj.xpopup.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.task3.CancellableTask
import com.lxj.xpopup.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.LoadingStyle

open class LoadingPopupView(context: Context, private val bindLayoutId: Int) : CenterPopupView(context) {
    /** The title line's text; none hides the line. */
    @JvmField var `OoOoƒOoOoतƒ`: CharSequence? = null
    @JvmField var `Oo0oOƆOo0oOࡂƆ`: LoadingStyle = LoadingStyle.Spinner
    lateinit var `Oo0OOƂOo0OOஐƂ`: ViewGroup
    @JvmField var `OoO0ƊOoO0јƊ`: TextView? = null
    /** The progress bar (style ProgressBar) and the spinner (style Spinner). */
    @JvmField var `OoO0oƋOoO0oǯƋ`: View? = null
    @JvmField var `OoO0OƌOoO0Oҏƌ`: View? = null
    var animationDuration = 300

    /** A popup that is not on screen has no layout change to animate. */
    val `OoOO0ƏOoOO0ҞƏ`: Boolean get() = parent == null

    override fun getImplLayoutId(): Int = if (bindLayoutId != 0) bindLayoutId else R.layout.xpopup_center_impl_loading

    /** Finds the title, spinner and progress bar, then lays them out for the title and style. */
    override fun onCreate() {
        `Oo0OOƂOo0OOஐƂ` = getChildAt(0) as ViewGroup
        `OoO0ƊOoO0јƊ` = findViewById(R.id.tv_title)
        `OoO0oƋOoO0oǯƋ` = findViewById(R.id.loadProgress)
        `OoO0OƌOoO0Oҏƌ` = findViewById(R.id.loadview)
        post(CancellableTask(this, 0))
    }
}
