/*
 * Shows a bottom sheet where the user picks a year, month, day, hour, minute and second, and
 * passes the chosen values to a confirm callback. onCreate finds the views, sets each wheel's
 * range and starting value, and adds listeners that copy each wheel's value into the matching
 * selected field. Those six fields, not the wheels, are what the confirm button reports. Year and
 * month changes call updateDayRange, so the day wheel never offers a day the month does not have.
 * The timestamp, color, title and visibility setters change views only once isCreated is true;
 * calls made before that do not reach the views.
 */
package com.dream.senalib.advanced_popup.time_select

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.msdk.core.util.UiUtils
import com.lxj.xpopup.core.BottomPopupView
import com.shawnlin.numberpicker.NumberPicker
import app.support.util.SdkUtils
import java.util.Calendar

/**
 * Because the constructor is protected, other code creates this popup through a subclass or from
 * inside the class.
 */
class BottomDateAndTimeSelectPopup protected constructor(context: Context) :
    BottomPopupView(context) {

    private lateinit var tvTitle: TextView
    private lateinit var llSwitchTab: LinearLayout
    private lateinit var ivSelectShade: ImageView
    private lateinit var tvTaniYear: TextView
    private lateinit var tvTaniMonth: TextView
    private lateinit var tvTaniDay: TextView
    private lateinit var tvTaniHour: TextView
    private lateinit var tvTaniMin: TextView
    private lateinit var tvTaniSecond: TextView
    private lateinit var tvConfirm: TextView
    private lateinit var pickerYear: NumberPicker
    private lateinit var pickerMonth: NumberPicker
    private lateinit var pickerDay: NumberPicker
    private lateinit var pickerHour: NumberPicker
    private lateinit var pickerMin: NumberPicker
    private lateinit var pickerSecond: NumberPicker
    private var onCancelClickListener: (() -> Unit)? = null
    /**
     * The arguments arrive in this order: year, month from 1 to 12, day of month, hour from 0 to
     * 23, minute, second.
     */
    private var onConfirmClickListener: ((Int, Int, Int, Int, Int, Int) -> Unit)? = null

    /**
     * Color.parseColor must accept this string. The shade color in setBaseColor assumes the
     * "#RRGGBB" form.
     */
    private lateinit var baseColor: String
    private var taniVisible = false

    /**
     * These fields mirror the wheels and are the only values confirm reads. selectedMonth counts
     * from 1, unlike Calendar.MONTH.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0
    private var selectedHour: Int = 0
    private var selectedMinute: Int = 0
    private var selectedSecond: Int = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_date_select_layout
    }

    fun setOnCancelClickListener(operate: (() -> Unit)?) {
        onCancelClickListener = operate
    }

    fun setOnConfirmClickListener(operate: ((Int, Int, Int, Int, Int, Int) -> Unit)?) {
        onConfirmClickListener = operate
    }

    override fun onCreate() {
        val tvCancel: TextView = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        val tvSwitchTab1: TextView = findViewById(2131363658)
        val tvSwitchTab2: TextView = findViewById(2131363659)
        val llSwitchContainer: LinearLayout = findViewById(2131363051)
        tvTaniYear = findViewById(R.id.tv_title_year)
        tvTaniMonth = findViewById(R.id.tv_title_month)
        tvTaniDay = findViewById(R.id.tv_title_day)
        tvTaniHour = findViewById(R.id.tv_title_hour)
        tvTaniMin = findViewById(R.id.tv_title_min)
        tvTaniSecond = findViewById(R.id.tv_title_second)
        llSwitchTab = findViewById(R.id.ll_bg_tab1)
        val llSwitchTab2: LinearLayout = findViewById(R.id.ll_bg_tab2)
        tvTitle = findViewById(R.id.tv_title)
        ivSelectShade = findViewById(R.id.iv_select_shade)
        pickerYear = findViewById(R.id.picker_year)
        pickerMonth = findViewById(R.id.picker_month)
        pickerDay = findViewById(R.id.picker_day)
        pickerHour = findViewById(R.id.picker_hour)
        pickerMin = findViewById(R.id.picker_min)
        pickerSecond = findViewById(R.id.picker_second)

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)

        // 配置年份选择器：当前年份±50年
        pickerYear.minValue = currentYear - 50
        // For a current year Y, the wheel runs from Y-50 to Y+50.
        pickerYear.maxValue = currentYear + 50
        selectedYear = currentYear
        pickerYear.value = selectedYear

        // 配置月份选择器
        pickerMonth.minValue = 1
        pickerMonth.maxValue = 12
        // The wheels start at January 1, 00:00:00 of the current year, not at the current date.
        selectedMonth = 1
        pickerMonth.value = selectedMonth

        // 配置日选择器
        updateDayRange()
        selectedDay = 1
        pickerDay.value = selectedDay

        // 配置小时选择器
        pickerHour.minValue = 0
        pickerHour.maxValue = 23
        selectedHour = 0
        pickerHour.value = selectedHour

        // 配置分钟选择器
        pickerMin.minValue = 0
        pickerMin.maxValue = 59
        selectedMinute = 0
        pickerMin.value = selectedMinute

        // 配置秒选择器
        pickerSecond.minValue = 0
        pickerSecond.maxValue = 59
        selectedSecond = 0
        pickerSecond.value = selectedSecond

        // With no cancel listener, the popup still dismisses.
        tvCancel.setOnClickListener {
            onCancelClickListener?.invoke()
            dismiss()
        }

        // Reports the stored fields, which the value-changed listeners keep in sync with the
        // wheels.
        tvConfirm.setOnClickListener {
            onConfirmClickListener?.invoke(
                selectedYear,
                selectedMonth,
                selectedDay,
                selectedHour,
                selectedMinute,
                selectedSecond
            )
            dismiss()
        }

        // 监听年份变化
        pickerYear.setOnValueChangedListener { _, _, newVal ->
            selectedYear = newVal
            // If February 29 is selected in a leap year and the year changes to a non-leap year,
            // the maximum drops to 28 and selectedDay is clamped to 28.
            updateDayRange()
        }

        // 监听月份变化
        pickerMonth.setOnValueChangedListener { _, _, newVal ->
            selectedMonth = newVal
            updateDayRange()
        }

        // 监听日期变化
        pickerDay.setOnValueChangedListener { _, _, newVal ->
            selectedDay = newVal
        }

        // 监听小时变化
        pickerHour.setOnValueChangedListener { _, _, newVal ->
            selectedHour = newVal
        }

        // 监听分钟变化
        pickerMin.setOnValueChangedListener { _, _, newVal ->
            selectedMinute = newVal
        }

        // 监听秒变化
        pickerSecond.setOnValueChangedListener { _, _, newVal ->
            selectedSecond = newVal
        }
    }

    // 根据所选年月计算实际天数范围
    private fun updateDayRange() {
        // Only year and month come from the selection. The rest of this Calendar starts at the
        // current time.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, selectedYear)
        calendar.set(Calendar.MONTH, selectedMonth - 1)
        // Setting day 1 stops a current day such as 31 from rolling a shorter month, like
        // February, into the next month. That would make getActualMaximum measure the wrong month.
        calendar.set(Calendar.DAY_OF_MONTH, 1)

        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        pickerDay.minValue = 1
        pickerDay.maxValue = maxDay

        // 调整当前选中日期
        if (selectedDay > maxDay) {
            selectedDay = maxDay
            pickerDay.value = selectedDay
        }
    }

    // 接收时间戳并设置当前时间
    fun setTimestamp(timestamp: Long) {
        // Unlike setBaseColor and setTaniVisibility, this method stores nothing before creation,
        // so an early timestamp is lost.
        if (!isCreated) {
            return
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp

        selectedYear = calendar.get(Calendar.YEAR)
        // Adds 1 to turn Calendar's 0-based month into the 1-to-12 range used by the month wheel.
        selectedMonth = calendar.get(Calendar.MONTH) + 1
        selectedDay = calendar.get(Calendar.DAY_OF_MONTH)
        selectedHour = calendar.get(Calendar.HOUR_OF_DAY)
        selectedMinute = calendar.get(Calendar.MINUTE)
        selectedSecond = calendar.get(Calendar.SECOND)

        pickerYear.value = selectedYear
        pickerMonth.value = selectedMonth
        // Runs after selectedYear and selectedMonth are updated and before the day value is
        // assigned, so the day wheel's maximum already fits the new month. Example: when moving
        // from February to a timestamp on the 31st, the maximum becomes 31 first.
        updateDayRange()
        pickerDay.value = selectedDay
        pickerHour.value = selectedHour
        pickerMin.value = selectedMinute
        pickerSecond.value = selectedSecond
    }

    fun setBaseColor(color: String) {
        // The color is stored before the creation check, but the drawables below are built only
        // when isCreated is true.
        baseColor = color
        if (!isCreated) {
            return
        }
        val shape = UiUtils.createGradientDrawable(0)
        shape.cornerRadius = SdkUtils.dp(30, context).toFloat()
        shape.setColor(Color.WHITE)
        // The tab background has a white fill, 30dp corners and a 1dp border in the base color.
        shape.setStroke(SdkUtils.dp(1, context), Color.parseColor(baseColor))
        llSwitchTab.background = shape

        val shape2 = UiUtils.createGradientDrawable(0)
        shape2.cornerRadius = SdkUtils.dp(30, context).toFloat()
        shape2.setColor(Color.parseColor(baseColor))
        tvConfirm.setBackground(shape2)

        val alphaShape = UiUtils.createGradientDrawable(0)
        alphaShape.cornerRadius = SdkUtils.dp(10, context).toFloat()
        // Puts an alpha byte in front of the RGB digits, so "#RRGGBB" becomes a translucent
        // "#1ARRGGBB" highlight behind the selected row.
        alphaShape.setColor(Color.parseColor(baseColor.replace("#", "#1A")))
        ivSelectShade.background = alphaShape

        pickerYear.setSelectedTextColor(Color.parseColor(baseColor))
        pickerMonth.setSelectedTextColor(Color.parseColor(baseColor))
        pickerDay.setSelectedTextColor(Color.parseColor(baseColor))
        pickerHour.setSelectedTextColor(Color.parseColor(baseColor))
        pickerMin.setSelectedTextColor(Color.parseColor(baseColor))
        pickerSecond.setSelectedTextColor(Color.parseColor(baseColor))
    }

    fun setTitle(title: String) {
        if (!isCreated) {
            return
        }
        tvTitle.text = title
    }

    fun setTaniVisibility(isShow: Boolean) {
        // The flag is saved before the creation check; the label views change only when isCreated
        // is true.
        taniVisible = isShow
        if (!isCreated) {
            return
        }
        // All six unit labels share one visibility, GONE when hidden, so they take no layout
        // space.
        tvTaniYear.visibility = if (taniVisible) View.VISIBLE else View.GONE
        tvTaniMonth.visibility = if (taniVisible) View.VISIBLE else View.GONE
        tvTaniDay.visibility = if (taniVisible) View.VISIBLE else View.GONE
        tvTaniHour.visibility = if (taniVisible) View.VISIBLE else View.GONE
        tvTaniMin.visibility = if (taniVisible) View.VISIBLE else View.GONE
        tvTaniSecond.visibility = if (taniVisible) View.VISIBLE else View.GONE
    }

    fun setShadeVisibility(isShow: Boolean) {
        if (!isCreated) {
            return
        }
        ivSelectShade.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
