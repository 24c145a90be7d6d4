/*
 * Builds a centered popup with a title, one text input and two buttons, on top of the
 * CenterPopupView base. Each setter either keeps its value in a nullable field while the views are
 * still null, or writes straight to the view once onCreate has looked the views up. onCreate then
 * replays every stored value, so setters work whether they are called before or after the popup is
 * created. What a button click does is decided at click time: a registered listener replaces the
 * default dismiss, and the right-hand listener receives the text typed so far.
 */
package com.dream.senalib.advanced_popup

import android.content.Context
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The constructor is protected, so instances are created only from this class or a subclass.
 */
class CenterInputPopup protected constructor(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return 0
    }

    /**
     * These view references stay null until onCreate, and every setter checks them to choose
     * between storing a value and applying it.
     */
    private var popupView: View? = null
    private var titleView: TextView? = null
    private var inputField: EditText? = null
    private var leftButton: TextView? = null
    private var rightButton: TextView? = null

    /**
     * Optional click handlers; when one is null, its button falls back to dismissing the popup.
     */
    private var leftClickListener: (() -> Unit)? = null
    private var rightClickListener: ((String) -> Unit)? = null

    /**
     * Pending values are kept only for the time before onCreate; null means not set, so the
     * layout's own value stays in place.
     */
    private var title: String? = null
    private var hint: String? = null
    private var leftText: String? = null
    private var rightText: String? = null

    /**
     * Plain color values, passed unchanged to setTextColor or setHintTextColor.
     */
    private var titleColor: Int? = null
    private var leftTextColor: Int? = null
    private var rightTextColor: Int? = null
    private var inputTextColor: Int? = null
    private var inputHintColor: Int? = null

    /**
     * Drawable resource ids, applied through setBackgroundResource.
     */
    private var popupBackground: Int? = null
    private var leftBackground: Int? = null
    private var rightBackground: Int? = null
    private var inputBackground: Int? = null

    private var inputMaxLength: Int? = null
    private var inputMinLength: Int? = null
    /**
     * Kept as the raw value later assigned to EditText.inputType.
     */
    private var inputType: Int? = null

    /**
     * Looks up the views first, then applies each stored value that is non-null; the order matters
     * because every branch needs its view to exist.
     */
    public override fun onCreate() {
        popupView = findViewById(R.id.popup_view)
        titleView = findViewById(R.id.tv_title)
        inputField = findViewById(R.id.le_input)
        leftButton = findViewById(R.id.shrtv_left)
        rightButton = findViewById(R.id.shrtv_right)

        // Apply values that were set before the views existed
        if (title != null && titleView != null) {
            titleView?.text = title
        }
        if (hint != null && inputField != null) {
            inputField?.hint = hint
        }
        if (leftText != null && leftButton != null) {
            leftButton?.text = leftText
        }
        if (rightText != null && rightButton != null) {
            rightButton?.text = rightText
        }
        if (titleColor != null && titleView != null) {
            titleView?.setTextColor(titleColor!!)
        }
        if (leftTextColor != null && leftButton != null) {
            leftButton?.setTextColor(leftTextColor!!)
        }
        if (rightTextColor != null && rightButton != null) {
            rightButton?.setTextColor(rightTextColor!!)
        }
        if (inputTextColor != null && inputField != null) {
            inputField?.setTextColor(inputTextColor!!)
        }
        if (inputHintColor != null && inputField != null) {
            inputField?.setHintTextColor(inputHintColor!!)
        }
        if (popupBackground != null && popupView != null) {
            popupView?.setBackgroundResource(popupBackground!!)
        }
        if (leftBackground != null && leftButton != null) {
            leftButton?.setBackgroundResource(leftBackground!!)
        }
        if (rightBackground != null && rightButton != null) {
            rightButton?.setBackgroundResource(rightBackground!!)
        }
        if (inputBackground != null && inputField != null) {
            inputField?.setBackgroundResource(inputBackground!!)
        }
        if (inputMaxLength != null && inputField != null) {
            // Drops any LengthFilter already on the field, keeps the other filters, and appends
            // one for the stored maximum, so exactly one length cap remains; for example,
            // [AllCaps, LengthFilter(10)] with a stored 20 becomes [AllCaps, LengthFilter(20)].
            val existingFilters = inputField?.filters ?: emptyArray()
            val newFilters = existingFilters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
            inputField?.filters = newFilters + InputFilter.LengthFilter(inputMaxLength!!)
        }
        if (inputMinLength != null && inputField != null) {
            // The minimum length is stored but not applied to the input
        }
        if (inputType != null && inputField != null) {
            inputField?.inputType = inputType!!
        }

        // A set left listener runs instead of dismissing, so the caller has to dismiss the popup
        // itself if it should close.
        leftButton?.setOnClickListener {
            if (leftClickListener != null) {
                leftClickListener?.invoke()
                return@setOnClickListener
            }

            this.dismiss()
        }
        rightButton?.setOnClickListener {
            if (rightClickListener != null) {
                // Passes the current input, or an empty string when the field or its text is null.
                rightClickListener?.invoke(inputField?.text?.toString() ?: "")
                return@setOnClickListener
            }

            this.dismiss()
        }
    }

    /**
     * Stores the text until onCreate while the view is not found yet; otherwise it updates the
     * view at once. The other setters follow the same pattern.
     */
    fun setTitle(
        text: String
    ) {
        if (titleView == null) {
            title = text
        } else {
            titleView?.text = text
        }
    }

    fun setTitleColor(
        color: Int
    ) {
        if (titleView == null) {
            titleColor = color
        } else {
            titleView?.setTextColor(color)
        }
    }

    fun setInputType(
        inputType: Int
    ) {
        if (inputField == null) {
            this.inputType = inputType
        } else {
            inputField?.inputType = inputType
        }
    }

    fun setHint(
        text: String
    ) {
        if (inputField == null) {
            hint = text
        } else {
            inputField?.hint = text
        }
    }

    fun setInputHintColor(
        color: Int
    ) {
        if (inputField == null) {
            inputHintColor = color
        } else {
            inputField?.setHintTextColor(color)
        }
    }

    fun setInputTextColor(
        color: Int
    ) {
        if (inputField == null) {
            inputTextColor = color
        } else {
            inputField?.setTextColor(color)
        }
    }

    fun setInputSelection(
        position: Int
    ) {
        // This works only after onCreate has found the field; earlier calls are dropped, because
        // no position is stored. The position must lie within the current text, or EditText
        // throws.
        inputField?.setSelection(position)
    }

    fun setInputMinLength(
        minLength: Int
    ) {
        inputMinLength = minLength
    }

    fun setInputMaxLength(
        maxLength: Int
    ) {
        if (inputField == null) {
            inputMaxLength = maxLength
        } else {
            // Applies the same filter replacement as onCreate, directly on the live field.
            val filters = inputField?.filters ?: emptyArray()

            val filtered = filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
            val newFilters = filtered + InputFilter.LengthFilter(maxLength)

            inputField?.filters = newFilters
        }
    }

    fun setInputBackground(
        resId: Int
    ) {
        if (inputField == null) {
            inputBackground = resId
        } else {
            inputField?.setBackgroundResource(resId)
        }
    }

    fun setPopupBackground(
        resId: Int
    ) {
        if (popupView == null) {
            popupBackground = resId
        } else {
            popupView?.setBackgroundResource(resId)
        }
    }

    fun setLeftText(
        text: String
    ) {
        if (leftButton == null) {
            leftText = text
        } else {
            leftButton?.text = text
        }
    }

    fun setLeftTextColor(
        color: Int
    ) {
        if (leftButton == null) {
            leftTextColor = color
        } else {
            leftButton?.setTextColor(color)
        }
    }

    fun setRightText(
        text: String
    ) {
        if (rightButton == null) {
            rightText = text
        } else {
            rightButton?.text = text
        }
    }

    fun setRightTextColor(
        color: Int
    ) {
        if (rightButton == null) {
            rightTextColor = color
        } else {
            rightButton?.setTextColor(color)
        }
    }

    fun setLeftBackground(
        resId: Int
    ) {
        if (leftButton == null) {
            leftBackground = resId
        } else {
            leftButton?.setBackgroundResource(resId)
        }
    }

    fun setRightBackground(
        resId: Int
    ) {
        if (rightButton == null) {
            rightBackground = resId
        } else {
            rightButton?.setBackgroundResource(resId)
        }
    }

    /**
     * Reads the live field, so it returns an empty string before onCreate.
     */
    fun getInputText(): String {
        return inputField?.text?.toString() ?: ""
    }

    fun setOnLeftClickListener(
        action: () -> Unit
    ) {
        // Replaces any earlier listener. It can be set before or after onCreate, because the click
        // lambdas read this field only when clicked.
        this.leftClickListener = action
    }

    fun setOnRightClickListener(
        action: (String) -> Unit
    ) {
        this.rightClickListener = action
    }
}
