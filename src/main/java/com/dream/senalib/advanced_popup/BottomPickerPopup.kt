/*
 * Bottom sheet popup with a title, a scroll-wheel number picker, a small grey bar and a confirm
 * button, all tinted from one hex base color. onCreate looks up the views and then calls
 * updateColors, and setBaseColor stores the color and also calls updateColors, so the tint reaches
 * the views whichever of the two runs first. Before onCreate the view fields are null, so a call
 * to setTitle or setShadeVisibility made then has no effect on the views that are bound later.
 */
package com.dream.senalib.advanced_popup

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.msdk.core.util.UiUtils
import com.dream.senalib.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupStatus
import com.shawnlin.numberpicker.NumberPicker
import app.support.util.SdkUtils

class BottomPickerPopup protected constructor(context: Context) : BottomPopupView(context) {
	// 灰色小条
	private var shadeView: ImageView? = null

	// 滚轮选择器
	private var numberPicker: NumberPicker? = null

	// 标题
	private var titleView: TextView? = null

	// 确定按钮
	private var confirmButton: TextView? = null

	// 主色调
	private lateinit var baseColor: String

	/**
	 * 获取选中的索引位置
	 */
	var selectedPosition: Int = 0

	// 取消回调
	private var cancelClickListener: (() -> Unit)? = null

	// 确认回调
	private var confirmClickListener: ((String, Int) -> Unit)? = null

	/** 初始化控件 */
	override fun onCreate() {
		findViewById<View>(R.id.ll_popup_view)
		shadeView = findViewById<ImageView>(R.id.iv_view_shade)
		numberPicker = findViewById<NumberPicker>(R.id.np_number_picker)
		titleView = findViewById<TextView>(R.id.tv_title_view)

		// 取消按钮
		findViewById<TextView>(R.id.tv_cancel_button)

		// 确定按钮
		confirmButton = findViewById<TextView?>(R.id.tv_confirm_button)

		// 更新颜色
		updateColors()
	}

	/**
	 * Does nothing until baseColor has been set.
	 */
	private fun updateColors() {
		// Returns early when setBaseColor has not run yet, because reading an uninitialized
		// lateinit property would throw UninitializedPropertyAccessException. This is the case
		// when onCreate runs before any color is set.
		if (!::baseColor.isInitialized) return
		// 设置确定按钮的颜色
		confirmButton?.let { view ->
			val gradientDrawable = UiUtils.createGradientDrawable(0).apply {
				cornerRadius = SdkUtils.dp(30, context).toFloat()
				setColor(Color.parseColor(baseColor))
			}
			view.setBackground(gradientDrawable)
		}
		// 设置灰色小条的颜色
		shadeView?.let { view ->
			val gradientDrawable = UiUtils.createGradientDrawable(0).apply {
				cornerRadius = SdkUtils.dp(10, context).toFloat()
				// Inserting 1A after the # turns a six-digit color such as #FF5500 into the ARGB
				// value #1AFF5500. That is the same hue at alpha 0x1A (26 of 255), so the bar
				// shows a faint tint of the base color.
				setColor(Color.parseColor(baseColor.replace("#", "#1A")))
			}
			view.setBackground(gradientDrawable)
		}
		// 设置选中颜色
		numberPicker?.let { picker ->
			picker.setSelectedTextColor(Color.parseColor(baseColor))
		}
	}

	/** 获取选中的数据 */
	fun getSelectedData() : String{
		return TODO()
	}

	/** 设置小条显示隐藏 */
	fun setShadeVisibility(isShow: Boolean) {
		shadeView?.visibility = if (isShow) View.VISIBLE else View.GONE
	}

	/**
	 * 设置主色调
	 */
	fun setBaseColor(color: String) {
		baseColor = color
		// 更新颜色
		updateColors()
	}
	/**
	 * 设置默认选中位置
	 */
	fun setDefaultPosition(position: Int) {
		// The default position may only be set while the popup is dismissed. Once it is showing,
		// the call is logged and ignored.
		if (popupStatus != PopupStatus.Dismiss) {
			Log.e("BottomPickerPopup: ", "不支持在弹出后调用")
			return
		}
		// 设置默认选中位置
		if (position >= 0) {

		}
	}

	/**
	 * 设置标题
	 */
	fun setTitle(title: String) {
		titleView?.text = title
	}

	/**
	 * 取消事件
	 */
	fun setOnCancelClickListener(operate: (() -> Unit)?) {
		cancelClickListener = operate
	}

	/**
	 * 确认事件
	 */
	fun setOnConfirmClickListener(operate: ((String, Int) -> Unit)?) {
		confirmClickListener = operate
	}

	override fun getImplLayoutId() = 0
}
