/*
 * Builds a centered popup showing an icon, a title, body text, a tip and confirm and cancel
 * buttons, on the CenterPopupView base. Every setter keeps its value in a nullable field until
 * onCreate has looked up the views; after that, setters write to the views directly, and onCreate
 * replays whatever was stored earlier. The title, tip, confirm and cancel color setters take a
 * color resource id and resolve it first, while setContentColor takes a ready color value. A
 * button click runs its registered listener instead of dismissing, or dismisses when none is set.
 */
package com.dream.senalib.advanced_popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

class CenterPermissionStatementPopup protected constructor(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return 0
    }

    /**
     * These views stay null until onCreate, which is what each setter tests to decide between
     * storing and applying.
     */
    private var popupView: View? = null
    private var iconView: ImageView? = null
    private var titleView: TextView? = null
    private var contentView: TextView? = null
    private var tipView: TextView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null

    /**
     * When a listener is null, its button dismisses the popup; when it is set, the listener alone
     * runs.
     */
    private var confirmClickListener: (() -> Unit)? = null
    private var cancelClickListener: (() -> Unit)? = null

    /**
     * Pending values used only before onCreate; a null field leaves the layout's own value
     * untouched.
     */
    private var iconResId: Int? = null
    private var title: String? = null
    private var content: String? = null
    private var tip: String? = null
    private var confirmText: String? = null
    private var cancelText: String? = null

    /**
     * Stored colors are already color values: the resource-taking setters resolve them before
     * storing, so onCreate hands them to setTextColor unchanged.
     */
    private var titleColor: Int? = null
    private var contentColor: Int? = null
    private var tipColor: Int? = null
    private var confirmTextColor: Int? = null
    private var cancelTextColor: Int? = null

    /**
     * Drawable resource ids, applied through setBackgroundResource.
     */
    private var popupBackground: Int? = null
    private var confirmBackground: Int? = null
    private var cancelBackground: Int? = null

    /**
     * Looks up every view first, then replays each non-null stored value onto its view, and
     * finally installs the click handlers.
     */
    public override fun onCreate() {
        popupView = findViewById(R.id.popup_view)
        iconView = findViewById(R.id.iv_icon)
        titleView = findViewById(R.id.tv_title)
        contentView = findViewById(R.id.tv_content)
        tipView = findViewById(R.id.tv_tip)
        confirmButton = findViewById(R.id.shrtv_confirm)
        cancelButton = findViewById(R.id.shrtv_cancel)

        // Apply values that were set before the views existed
        if (iconResId != null && iconView != null) {
            iconView?.setImageResource(iconResId!!)
        }

        if (title != null && titleView != null) {
            titleView?.text = title
        }

        if (content != null && contentView != null) {
            contentView?.text = content
        }

        if (tip != null && tipView != null) {
            tipView?.text = tip
        }

        if (confirmText != null && confirmButton != null) {
            confirmButton?.text = confirmText
        }

        if (cancelText != null && cancelButton != null) {
            cancelButton?.text = cancelText
        }

        if (titleColor != null && titleView != null) {
            titleView?.setTextColor(titleColor!!)
        }

        if (contentColor != null && contentView != null) {
            contentView?.setTextColor(contentColor!!)
        }

        if (tipColor != null && tipView != null) {
            tipView?.setTextColor(tipColor!!)
        }

        if (confirmTextColor != null && confirmButton != null) {
            confirmButton?.setTextColor(confirmTextColor!!)
        }

        if (cancelTextColor != null && cancelButton != null) {
            cancelButton?.setTextColor(cancelTextColor!!)
        }

        if (popupBackground != null && popupView != null) {
            popupView?.setBackgroundResource(popupBackground!!)
        }

        if (confirmBackground != null && confirmButton != null) {
            confirmButton?.setBackgroundResource(confirmBackground!!)
        }

        if (cancelBackground != null && cancelButton != null) {
            cancelButton?.setBackgroundResource(cancelBackground!!)
        }

        // With a confirm listener set, the popup stays open unless the listener dismisses it.
        confirmButton?.setOnClickListener {
            if (confirmClickListener != null) {
                confirmClickListener?.invoke()
                return@setOnClickListener
            }

            this.dismiss()
        }

        cancelButton?.setOnClickListener {
            if (cancelClickListener != null) {
                cancelClickListener?.invoke()
                return@setOnClickListener
            }

            this.dismiss()
        }
    }

    /**
     * Takes a drawable resource id, shown through setImageResource now or in onCreate.
     */
    fun setIcon(
        iconId: Int
    ) {
        if (iconView == null) {
            iconResId = iconId
        } else {
            iconView?.setImageResource(iconId)
        }
    }

    fun setTitle(
        s: String
    ) {
        if (titleView == null) {
            title = s
        } else {
            titleView?.text = s
        }
    }

    fun setTitleColor(
        color: Int
    ) {
        // Resolves the color resource id to a color value with no theme; an id that names no color
        // makes Resources throw NotFoundException.
        val resolvedColor = context.resources.getColor(color, null)

        if (titleView == null) {
            titleColor = resolvedColor
        } else {
            titleView?.setTextColor(resolvedColor)
        }
    }

    fun setContent(
        s: String
    ) {
        if (contentView == null) {
            content = s
        } else {
            contentView?.text = s
        }
    }

    fun setContentColor(
        color: Int
    ) {
        // Unlike the title and tip setters, this takes a color value rather than a resource id and
        // applies it as given.
        if (contentView == null) {
            contentColor = color
        } else {
            contentView?.setTextColor(color)
        }
    }

    fun setTip(
        s: String
    ) {
        if (tipView == null) {
            tip = s
        } else {
            tipView?.text = s
        }
    }

    fun setTipColor(
        color: Int
    ) {
        // Resolved the same way as the title color, before it is either stored or applied.
        val resolvedColor = context.resources.getColor(color, null)

        if (tipView == null) {
            tipColor = resolvedColor
        } else {
            tipView?.setTextColor(resolvedColor)
        }
    }

    fun setConfirmTextColor(
        color: Int
    ) {
        // Resolution happens before the null check, so the stored and the applied value are the
        // same color value.
        val resolvedColor = context.resources.getColor(color, null)

        if (confirmButton == null) {
            confirmTextColor = resolvedColor
        } else {
            confirmButton?.setTextColor(resolvedColor)
        }
    }

    fun setCancelTextColor(
        color: Int
    ) {
        // A color resource id is expected here too; it is resolved before being stored or applied.
        val resolvedColor = context.resources.getColor(color, null)

        if (cancelButton == null) {
            cancelTextColor = resolvedColor
        } else {
            cancelButton?.setTextColor(resolvedColor)
        }
    }

    fun setPopupBackground(
        resId: Int
    ) {
        // A drawable resource id for the popup's outer view, kept until onCreate if that view is
        // not found yet.
        if (popupView == null) {
            popupBackground = resId
        } else {
            popupView?.setBackgroundResource(resId)
        }
    }

    fun setConfirmBackground(
        resId: Int
    ) {
        if (confirmButton == null) {
            confirmBackground = resId
        } else {
            confirmButton?.setBackgroundResource(resId)
        }
    }

    fun setCancelBackground(
        resId: Int
    ) {
        if (cancelButton == null) {
            cancelBackground = resId
        } else {
            cancelButton?.setBackgroundResource(resId)
        }
    }

    fun setConfirmText(
        s: String
    ) {
        if (confirmButton == null) {
            confirmText = s
        } else {
            confirmButton?.text = s
        }
    }

    fun setCancelText(
        s: String
    ) {
        if (cancelButton == null) {
            cancelText = s
        } else {
            cancelButton?.text = s
        }
    }

    fun setOnConfirmClickListener(
        operate: () -> Unit
    ) {
        // Replaces any earlier confirm listener. Because the click lambda reads this field at
        // click time, it may be set before or after onCreate.
        this.confirmClickListener = operate
    }

    fun setOnCancelClickListener(
        operate: () -> Unit
    ) {
        // Like the confirm listener, this is read only when the cancel button is clicked.
        this.cancelClickListener = operate
    }
}
