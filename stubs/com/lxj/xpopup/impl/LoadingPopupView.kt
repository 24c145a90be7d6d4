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
    @JvmField var title: CharSequence? = null
    @JvmField var loadingStyle: LoadingStyle = LoadingStyle.Spinner
    lateinit var centerPopupContainer: ViewGroup
    @JvmField var tv_title: TextView? = null
    /** The progress bar (style ProgressBar) and the spinner (style Spinner). */
    @JvmField var progressBar: View? = null
    @JvmField var loadingView: View? = null
    var animationDuration = 300

    /** A popup that is not on screen has no layout change to animate. */
    val isDetached: Boolean get() = parent == null

    override fun getImplLayoutId(): Int = if (bindLayoutId != 0) bindLayoutId else R.layout.xpopup_center_impl_loading

    /** Finds the title, spinner and progress bar, then lays them out for the title and style. */
    override fun onCreate() {
        centerPopupContainer = getChildAt(0) as ViewGroup
        tv_title = findViewById(R.id.tv_title)
        progressBar = findViewById(R.id.loadProgress)
        loadingView = findViewById(R.id.loadview)
        post(CancellableTask(this, 0))
    }
}
