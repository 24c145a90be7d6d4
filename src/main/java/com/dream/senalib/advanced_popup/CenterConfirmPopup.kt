/*
 * Centered confirm dialog with a title, body text and left and right buttons, built on a
 * CenterPopupView whose layout id is fixed at construction. Each setter works in two phases:
 * before onCreate has bound the views, it parks the value in a matching nullable field, and
 * onCreate later applies every non-null parked value. After binding, the setter writes straight to
 * the view. Click listeners are only stored, and the handlers that onCreate installs read them at
 * click time, so a listener can be set or replaced at any point.
 */
package com.dream.senalib.advanced_popup

import android.view.View
import android.widget.TextView
import com.dream.baselib.base.BaseActivity
import com.dream.senalib.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 中间确认弹窗，包含标题、内容和左右两个按钮
 */
class CenterConfirmPopup : CenterPopupView {
	/**
	 * The public constructor uses the default layout. The internal one lets code in the same
	 * module pass another layout, and any id that layout lacks leaves the matching view field
	 * null, so its setters keep parking values.
	 */
	constructor(activity: BaseActivity<*>) : this(activity, R.layout.ml_room_center_confirm_popup)

	internal constructor(context: BaseActivity<*>, layoutId: Int) : super(context) {
		this.layoutId = layoutId
	}

	/** 弹窗布局 */
	private var popupView: View? = null

	/** 标题文本 */
	private var titleView: TextView? = null

	/** 内容文本 */
	private var contentView: TextView? = null

	/** 左边按钮 */
	private var leftView: TextView? = null

	/** 右边按钮 */
	private var rightView: TextView? = null

	/** 布局id */
	private val layoutId: Int

	// 待使用的数据
	private var titleText: String? = null

	/**
	 * This and the parked fields below stay null unless a setter runs before onCreate. Null means
	 * the layout's own value is left in place.
	 */
	private var contentText: String? = null

	private var leftText: String? = null

	private var rightText: String? = null

	/**
	 * The color fields hold color ints passed to setTextColor. The three background fields hold
	 * drawable resource ids passed to setBackgroundResource.
	 */
	private var titleColor: Int? = null

	private var contentColor: Int? = null

	private var leftTextColor: Int? = null

	private var rightTextColor: Int? = null

	private var leftBackground: Int? = null

	private var popupBackground: Int? = null

	private var rightBackground: Int? = null

	private var leftClickListener: (() -> Unit)? = null

	private var rightClickListener: (() -> Unit)? = null

	override fun getImplLayoutId() = layoutId

	override fun onCreate() {
		// 绑定布局
		popupView = findViewById<View>(R.id.ll_popup_view)
		titleView = findViewById<TextView>(R.id.tv_title_view)
		contentView = findViewById<TextView>(R.id.tv_content_view)
		leftView = findViewById<TextView>(R.id.tv_left_view)
		rightView = findViewById<TextView>(R.id.tv_right_view)

		// 数据设置
		titleText?.let {
			titleView?.text = it
		}
		contentText?.let {
			contentView?.text = it
		}
		leftText?.let {
			leftView?.text = it
		}
		rightText?.let {
			rightView?.text = it
		}

		// 设置文本颜色
		titleColor?.let {
			titleView?.setTextColor(it)
		}
		contentColor?.let {
			contentView?.setTextColor(it)
		}
		leftTextColor?.let {
			leftView?.setTextColor(it)
		}
		rightTextColor?.let {
			rightView?.setTextColor(it)
		}

		// 设置背景
		popupBackground?.let {
			popupView?.setBackgroundResource(it)
		}
		leftBackground?.let {
			leftView?.setBackgroundResource(it)
		}
		rightBackground?.let {
			rightView?.setBackgroundResource(it)
		}

		// 左右点击事件
		leftView?.setOnClickListener {
			// The listener field is read at click time, so a listener set after onCreate is still
			// used. With none set, the click does nothing.
			leftClickListener?.invoke()
		}
		rightView?.setOnClickListener {
			rightClickListener?.invoke()
		}
	}

	/** 设置标题 */
	fun setTitle(s: String){
		// A null view means onCreate has not bound the views yet, so the text is kept in
		// titleText, and the other setters below use the same check. Once the views are bound,
		// titleText is no longer updated, so it only reflects calls made before creation.
		if (titleView == null) {
			titleText = s
		} else {
			titleView?.text = s
		}
	}

	/** 设置内容 */
	fun setContent(s: String){
		if (contentView == null) {
			contentText = s
		} else {
			contentView?.text = s
		}
	}

	/** 设置左边按钮文本 */
	fun setLeftText(s: String){
		if (leftView == null) {
			leftText = s
		} else {
			leftView?.text = s
		}
	}

	/** 设置右边按钮文本 */
	fun setRightText(s: String){
		if (rightView == null) {
			rightText = s
		} else {
			rightView?.text = s
		}
	}

	/** 设置标题颜色 */
	fun setTitleColor(color: Int){
		if (titleView == null) {
			titleColor = color
		} else {
			titleView?.setTextColor(color)
		}
	}

	/** 设置内容颜色 */
	fun setContentColor(color: Int){
		if (contentView == null) {
			contentColor = color
		} else {
			contentView?.setTextColor(color)
		}
	}

	/** 设置左边按钮文本颜色 */
	fun setLeftTextColor(color: Int){
		if (leftView == null) {
			leftTextColor = color
		} else {
			leftView?.setTextColor(color)
		}
	}

	/** 设置右边按钮文本颜色 */
	fun setRightTextColor(color: Int){
		if (rightView == null) {
			rightTextColor = color
		} else {
			rightView?.setTextColor(color)
		}
	}

	/** 设置弹窗背景 */
	fun setPopupBackground(background: Int){
		if (popupView == null) {
			popupBackground = background
		} else {
			popupView?.setBackgroundResource(background)
		}
	}

	/** 设置左边按钮背景 */
	fun setLeftBackground(background: Int){
		if (leftView == null) {
			leftBackground = background
		} else {
			leftView?.setBackgroundResource(background)
		}
	}

	/** 设置右边按钮背景 */
	fun setRightBackground(background: Int){
		if (rightView == null) {
			rightBackground = background
		} else {
			rightView?.setBackgroundResource(background)
		}
	}

	/** 设置左边按钮点击 */
	fun setOnLeftClickListener(operate: (() -> Unit)?) {
		leftClickListener = operate
	}

	/** 设置右边按钮点击 */
	fun setOnRightClickListener(operate: (() -> Unit)?) {
		rightClickListener = operate
	}
}
