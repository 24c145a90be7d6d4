// Stand-in for XPopup (com.lxj.xpopup, served only by JitPack): a popup is a view laid over the
// activity's content; only the members that this app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupStatus

abstract class BasePopupView(context: Context) : FrameLayout(context) {

    var popupInfo: PopupInfo? = null
    var isCreated = false
        private set
    var popupStatus = PopupStatus.Dismiss
        private set

    protected abstract fun getImplLayoutId(): Int

    protected open fun onCreate() {}

    /** Lays the popup over the activity's content; the layout is inflated and set up once. */
    open fun show(): BasePopupView {
        val activity = context as Activity
        if (!isCreated) {
            setBackgroundColor(Color.parseColor("#80000000"))
            isClickable = true
            val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            isCreated = true
            onCreate()
            setOnClickListener { if (popupInfo?.dismissOnTouchOutside != false) dismiss() }
        }
        // The popup's offset moves its content down (positive) or up (negative) from its place.
        getChildAt(0)?.translationY = (popupInfo?.offsetY ?: 0).toFloat()
        // The popup appears at once, with no animation, unlike XPopup, which animates the shadow
        // and content in.
        if (parent == null) {
            val root = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
            root.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        popupStatus = PopupStatus.Show
        return this
    }

    /**
     * The popup is removed at once and goes straight to Dismiss, unlike XPopup, which passes
     * through Dismissing and plays its dismiss animation first.
     */
    open fun dismiss() {
        (parent as? ViewGroup)?.removeView(this)
        popupStatus = PopupStatus.Dismiss
    }

    /** Dismisses the popup for good (the stand-in keeps no other resources). */
    open fun destroy() = dismiss()

    val isShow: Boolean get() = parent != null

    /** The popup's content, laid in by show(). */
    val popupContentView: View get() = getChildAt(0)
}

open class PositionPopupView(context: Context) : BasePopupView(context) {
    override fun getImplLayoutId(): Int = 0
}

open class AttachPopupView(context: Context) : BasePopupView(context) {
    override fun getImplLayoutId(): Int = 0
}

open class BubbleAttachPopupView(context: Context) : BasePopupView(context) {
    override fun getImplLayoutId(): Int = 0
}

open class CenterPopupView(context: Context) : BasePopupView(context) {
    override fun getImplLayoutId(): Int = 0
}

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun getImplLayoutId(): Int = 0
}

class PopupInfo {
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var offsetY = 0
}
