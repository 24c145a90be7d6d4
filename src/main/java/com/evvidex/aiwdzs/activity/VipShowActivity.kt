/*
 * Runs a VIP purchase screen with a looping image banner, a horizontally auto-scrolling list of
 * fixed sample buyer entries, three plan cards (month, year, forever), a WeChat/Alipay switch and
 * a limited-time countdown. Goods load asynchronously into selectInfo, so every method that reads
 * it first checks that it is initialized. Countdown state arrives through a lifecycle observer and
 * one direct CountdownService query, and updateCountdownDisplay turns each state into either the
 * countdown bar with a discounted label or the plain prices with a bottom caption. The discount is
 * shown and charged only once popupShownToday is true. That happens when the stored date in
 * vip_prefs matches today, or when handleExit shows the sale popup for a discounted item. Payment
 * goes through startPay, which works out the amount and passes it to PaymentVip in a coroutine.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import oooO0OOOoo.data.GoodsInfo
import oooO0OOOoo.data.GoodsItem
import app.interfaces.pay.PayChannel
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.adapter.HorizontalImageAdapter
import com.evvidex.aiwdzs.databinding.ActivityVipShowBinding
import app.dispatch.DispatchRunnable
import com.evvidex.aiwdzs.entry.VipInfoData
import com.evvidex.aiwdzs.pop.PriceSalePop
import com.evvidex.aiwdzs.service.CountdownFinished
import com.evvidex.aiwdzs.service.CountdownObserver
import com.evvidex.aiwdzs.service.CountdownPaused
import com.evvidex.aiwdzs.service.CountdownRunning
import com.evvidex.aiwdzs.service.CountdownService
import com.evvidex.aiwdzs.service.CountdownState
import com.evvidex.aiwdzs.splash.HomeActivity
import com.evvidex.aiwdzs.utils.HorizontalSpaceItemDecoration
import com.lxj.xpopup.core.BasePopupView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import diagnostics.LogProvider
import ext.gone
import ext.singleClick
import ext.visible
import kotlinx.coroutines.launch
import app.device.identity.AppHelper
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Builds on BaseActivity with the generated view binding, reached through mBinding, and splits its
 * setup across the overridden initSdks, initData and initListeners hooks.
 */
class VipShowActivity : BaseActivity<ActivityVipShowBinding>() {
    companion object {
        private const val defaultPosition = 0

        /**
         * 格式化倒计时显示（毫秒转 分:秒:百分秒）
         */
        private fun formatCountdown(millis: Long): String {
            val totalSeconds = millis / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            // Keeps hundredths of a second, so 340 ms becomes 34, and 125340 ms formats as
            // 02:05:34; minutes are not wrapped into hours, so 3600000 ms shows 60:00:00.
            val milliseconds = (millis % 1000) / 10 // 显示两位毫秒
            return String.format("%02d:%02d:%02d", minutes, seconds, milliseconds)
        }

        /**
         * 价格划线显示
         * 安全处理可空性：price 可能为 null，回退为 "0"
         */
        private fun formatStrikethroughPrice(price: Double?): SpannableString {
            // A null price shows as ¥0, and a non-null double keeps Kotlin's toString form, so 30
            // shows as ¥30.0; the strike-through span covers the currency sign too.
            val text = "¥${price?.toString() ?: "0"}"
            val spannable = SpannableString(text)
            spannable.setSpan(
                StrikethroughSpan(),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
    }

    /**
     * Kept so setupCountdownObserver can remove an earlier observer before adding a new one.
     */
    private var countdownObserver: CountdownObserver? = null
    private var remainingSeconds: Long = 0  // 供弹窗读取当前倒计时剩余秒数

    /**
     * Holds the fixed sample entries built in initData, not data from the goods lookup.
     */
    private val adapter = HorizontalImageAdapter()
    /**
     * Main-looper handler that posts refreshRunnable; onDestroy clears every message still pending
     * on it.
     */
    val handler = Handler(Looper.getMainLooper())
    /** Pixels the buyers' list moves on each step of its auto-scroll. */
    val scrollStep = 4
    @JvmField
    var autoRefresh = false

    @JvmField
    val refreshRunnable = DispatchRunnable(this, 25)

    private val bannerStyle = 2
    /**
     * Read by startPay and by the popup's confirm action; selectPayType keeps it in step with the
     * two selected icons.
     */
    private var payChannel: PayChannel = PayChannel.WECHAT// 默认微信

    @JvmField
    var fromSource = -1 // 来源标识
    /**
     * Assigned only when the goods lookup succeeds inside a coroutine, so clicks, exits or
     * countdown updates can arrive before it exists.
     */
    private lateinit var selectInfo: GoodsInfo
    /**
     * Index into selectInfo for the pay button; highlightPlan keeps it within 0 to 2.
     */
    private var selectedPlan: Int = 0 // 默认选中第一个（月卡）
    /**
     * Gates the discount: showReducedPrice and startPay apply the reduced price only while this is
     * true.
     */
    private var popupShownToday = false // 标记当日已弹窗
    private val bannerImages = listOf(
        R.drawable.icon_banner1,
        R.drawable.icon_banner2,
        R.drawable.icon_banner3,
    )

    override fun initSdks() {
        AdManager.showHalfScreenAd("ad_vip_half", this, null)
        val bannerView = mBinding.bannerView
        bannerView.setAutoPlay(true) // 开启自动播放

        if (bannerView.autoPlay) { // 根据自动播放状态变化循环模式状态
            bannerView.setCanLoop(true) // 开启无限循环模式
        }
        bannerView.setInterval(3000) // 设置轮播间隔3.0秒
        bannerView.setScrollDuration(600) // 设置切换动画时长0.6秒

        // The adapter binds each Int as a drawable resource id, so bannerImages must hold resource
        // ids; page clicks do nothing.
        bannerView.setAdapter(object : BaseBannerAdapter<Int>() {
            override fun bindData(holder: BaseViewHolder<Int>, imageResId: Int, position: Int, pageSize: Int) {
                holder.setImageResource(imageResId)
            }

            override fun onPageClicked(holder: BaseViewHolder<Int>, position: Int, data: Int) {
            }
        }).create(bannerImages)   // 绑定数据源

        // Puts the icons into the WeChat state that payChannel already defaults to.
        selectPayType(false) //默认选中微信

        //监听支付结果
        lifecycleScope.launch {
            // Launched in lifecycleScope, so observing payment results lasts only as long as this
            // activity.
            PaymentVip.observePayResult(this@VipShowActivity)
        }
    }

    override fun initData() {
        //处理传的值
        if (intent.hasExtra("vip_from")) {
            // Stays -1 when the extra is missing, which handleExit treats like any value other
            // than 1.
            fromSource = intent.getIntExtra("vip_from", -1)
        }
        // 检查当日是否已弹窗，避免重复
        val sp = getSharedPreferences("vip_prefs", MODE_PRIVATE)
        val lastPopupDate = sp.getString("last_pop_date", "")
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        // With no stored date, or a stored date from another day, the flag stays false until
        // handleExit shows the popup.
        if (lastPopupDate == currentDate) {
            popupShownToday = true // 若当日已弹窗，标记状态
        }

        // 监听返回键/退出动作
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Every system back press goes through handleExit, which may show the sale popup
                // instead of leaving.
                handleExit()
            }
        })

        val list = mutableListOf<VipInfoData>()
        list.add(VipInfoData("飞翔的企鹅", R.drawable.icon_app, "刚刚"))
        list.add(VipInfoData("用户P64", R.drawable.icon_app, "5分钟前"))
        list.add(VipInfoData("梦想家Leo", R.drawable.icon_app, "10分钟前"))
        list.add(VipInfoData("快乐星球", R.drawable.icon_app, "1小时前"))
        list.add(VipInfoData("星空漫步", R.drawable.icon_app, "30分钟前"))
        for (i in 0..2) {
            // Appends three entries: i = 0 gives VIP用户6 with 5分钟前, and i = 2 gives VIP用户8 with
            // 15分钟前, for eight entries in all.
            list.add(VipInfoData("VIP用户${i + 6}", R.drawable.icon_app, "${(i + 1) * 5}分钟前"))
        }
        adapter.items = list
        // A full refresh is used because the whole items list was replaced.
        adapter.notifyDataSetChanged()

        val rvHInfo = mBinding.rvHInfo
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvHInfo.layoutManager = layoutManager

        rvHInfo.addItemDecoration(HorizontalSpaceItemDecoration(15))
        rvHInfo.adapter = adapter
        rvHInfo.overScrollMode = View.OVER_SCROLL_NEVER // 禁止过度滚动回弹效果

        //拉取商品信息
        lifecycleScope.launch {
            // On failure selectInfo stays uninitialized, so the plan labels keep their current
            // text and the pay button does nothing.
            val ret = DevicePayment.getGoodsInfo("1", true)
            if (ret.isSuccess) {
                // Copies the returned list into a fresh GoodsInfo; null data leaves it empty, and
                // updateRealPriceLabels then skips because it needs exactly three items.
                selectInfo = GoodsInfo().apply {
                    (ret as GoodsInfoRetGoods).data?.let { addAll(it) }
                }
                //判断是否是已开启限时
                val state = CountdownService.getCountdownState()
                // Both branches write the normal prices first; when the countdown is running or
                // paused, showReducedPrice then overwrites the label of the first discounted plan,
                // but only if popupShownToday is true.
                if (state is CountdownRunning || state is CountdownPaused) {
                    //限时：显示优惠后价格（未弹窗时仍显示原价）
                    updateRealPriceLabels()
                    showReducedPrice()
                } else {
                    updateRealPriceLabels()
                }
            }
        }
        // Runs right after the launch, so its first display may happen before the goods arrive;
        // the coroutine above then fills in the prices.
        setupCountdownObserver()
    }

    override fun observeEvents() {
    }

    override fun initListeners() {
        // 手指按下时暂停自动滚动
        mBinding.rvHInfo.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                autoRefresh = false
                // Stops the loop on touch-down so it does not move the list under the finger; the
                // idle listener below restarts it.
                handler.removeCallbacks(refreshRunnable)
            }
            // Returning false leaves the event to RecyclerView, so dragging still works.
            false
        }
        // 监听 RecyclerView 滚动结束（手指离开屏幕 / 惯性滚动完全停止）时机
        mBinding.rvHInfo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // 核心：滚动状态为 IDLE（手指离开 + 惯性滚动停止）
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Restarts the loop once the list comes to rest; the flag stops a second post
                    // from running two loops.
                    if (autoRefresh) return
                    if (!autoRefresh) {
                        autoRefresh = true
                        handler.post(refreshRunnable)
                    }
                }
            }
        })
        // 选择月卡
        mBinding.llMonth.singleClick {
            highlightPlan(0)
            // Rewrites all three labels with realPrice, so a discounted label disappears on a plan
            // change until the next running or paused countdown update calls showReducedPrice.
            updateRealPriceLabels()
        }
        // 选择年卡
        mBinding.llYear.singleClick {
            highlightPlan(1)
            updateRealPriceLabels()
        }
        // 选择永久卡
        mBinding.llForever.singleClick {
            highlightPlan(2)
            updateRealPriceLabels()
        }

        mBinding.imgReturn.singleClick {
            // Finishes directly, without the sale popup or the HomeActivity jump that handleExit
            // runs for the system back action.
            finish()
        }
        // 支付宝选择

        mBinding.llZfb.singleClick { selectPayType(true) }

        // 微信选择
        mBinding.llWx.singleClick { selectPayType(false) }

        // 开通权益按钮
        mBinding.tvOpen.singleClick {
            // 把当前选中的套餐 selectedPlan 转成 GoodsItem
            if (!::selectInfo.isInitialized) return@singleClick
            // selectedPlan is always 0 to 2; a shorter list leaves the button doing nothing.
            val selectItem = selectInfo.getOrNull(selectedPlan) ?: return@singleClick
            // Pays for the plan chosen through highlightPlan with the current payChannel; startPay
            // decides whether the discount applies.
            startPay(payChannel, selectItem)
        }
        mBinding.tvPayPrivacy.setTextColor(Color.parseColor("#4D7AFE"))
        mBinding.tvPayPrivacy.setOnClickListener {
            // 打开支付协议页面
            startActivity(Intent(this, PrivacyActivity::class.java))
        }
    }

    override fun addLayoutListener() {}

    /**
     * 启动支付
     */
    private fun startPay(channel: PayChannel, item: GoodsItem) {
        //判断是否是限时：
        val state = CountdownService.getCountdownState()
        // Only a running or paused countdown counts as limited; a finished or any other state pays
        // the full price.
        val isLimited = state is CountdownRunning || state is CountdownPaused
        //是否使用限时优惠
        val hasReduced = isLimited && popupShownToday && item.reducedSwitch == true
        //支付金额
        val payAmount = if (hasReduced) {
            // The discount needs all three: a limited countdown, the day's popup flag and the
            // item's own switch. Strings feed BigDecimal to avoid double noise: 0.3 minus 0.1 in
            // doubles gives 0.19999999999999998, while this path gives 0.2. With realPrice 30.0
            // and reducedPrice 12.0 the charge is 18.0; a null reducedPrice counts as 0.0.
            BigDecimal(item.realPrice.toString())
                .subtract(BigDecimal((item.reducedPrice ?: 0.0).toString()))
                .toDouble()
        } else {
            item.realPrice
        }
        val payGoodsId = item.id
        LogProvider.e("1111  ${channel}   ${payGoodsId}   ${payAmount}  reduced=$hasReduced")
        // lifecycleScope cancels this coroutine if the activity is destroyed before the call
        // returns.
        lifecycleScope.launch {
            PaymentVip.startPay(channel, item, payAmount, hasReduced, this@VipShowActivity)
        }
    }

    /**
     * 显示限时优惠总价
     */
    private fun showReducedPrice() {
        if (!::selectInfo.isInitialized) return
        val list = selectInfo
        // 当日未弹窗时不显示优惠价
        if (!popupShownToday) {
            // Until the popup has set the flag, the full price stays on screen.
            return
        }

        // 找出第一个 reducedSwitch == true 的商品
        val reducedItem = list.firstOrNull { it.reducedSwitch == true } ?: return
        //优惠金额
        val reducedPrice = reducedItem.reducedPrice ?: return
        //原支付金额
        val realPrice = reducedItem.realPrice
        //优惠后 金额
        val reducedAfterPrice = BigDecimal(realPrice.toString())
            .subtract(BigDecimal(reducedPrice.toString()))
            .toDouble()
        // Only the first item with reducedSwitch true is shown discounted; its index picks the
        // label, so index 1 writes the year label and an index above 2 writes nothing.
        val index = list.indexOf(reducedItem)
        when (index) {
            0 -> {
                mBinding.tvMonthReal.text = reducedAfterPrice.toString()
            }

            1 -> {
                mBinding.tvYearReal.text = reducedAfterPrice.toString()
            }

            2 -> {
                mBinding.tvForeverReal.text = reducedAfterPrice.toString()
            }
        }
    }

    /**
     * 处理退出/返回操作，优先触发弹窗
     */
    private fun handleExit() {
        //限时优惠商品
        val realPriceObj = if (::selectInfo.isInitialized) selectInfo.firstOrNull { it.reducedSwitch == true } else null
        //判断是否当天弹窗
        val sp = getSharedPreferences("vip_prefs", MODE_PRIVATE)
        val lastPopupDate = sp.getString("last_pop_date", "") // 获取最后一次弹窗日期
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()) // 当前日期
        // The popup appears at most once a day: it needs the in-memory flag off, a discounted item
        // and a stored date that is not today, and any failed condition leads to a plain exit.
        // Setting the flag here also turns on the discount in startPay and showReducedPrice.
        if (!popupShownToday && realPriceObj != null && lastPopupDate != currentDate) {
            //启动支付前弹窗
            popupShownToday = true
            // 记录弹窗日期，避免当日重复触发
            sp.edit { putString("last_pop_date", currentDate) }
            val application = AppHelper(this@VipShowActivity)
            // The popup gets the discounted item and remainingSeconds as last written by a running
            // update; confirming pays for that item whatever selectedPlan is, and the second
            // callback finishes the activity.
            val popupView: BasePopupView = PriceSalePop(
                this,
                realPriceObj,
                remainingSeconds, // 传入剩余秒数
                //确认支付
                {// 弹窗「确认优惠支付」时：
                    startPay(payChannel, realPriceObj)
                }, {
                    // 弹窗关闭时退出页面
                    finish()
                }

            )
            // The popupInfo from AppHelper is copied onto the popup before it is shown.
            popupView.popupInfo = application.popupInfo
            popupView.show()
        } else {
            //已弹过窗则直接退出
            if (fromSource == 1) {
                // Passes an empty bundle along with the intent.
                val intent = Intent(this, HomeActivity::class.java)
                val bundle = Bundle()
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * 更新真实价格标签
     */
    private fun updateRealPriceLabels() {
        if (!::selectInfo.isInitialized) return
        val list = selectInfo
        mBinding.apply {
            // Needs exactly three goods, mapped in order to month, year and forever; any other
            // size leaves the labels unchanged.
            if (list.size != 3) return
            tvMonthReal.text = list[0].realPrice.toString()
            tvYearReal.text = list[1].realPrice.toString()
            tvForeverReal.text = list[2].realPrice.toString()
        }
    }

    /**
     * 设置倒计时观察者
     */
    private fun setupCountdownObserver() {
        // 防止重复注册
        countdownObserver?.let { lifecycle.removeObserver(it) }

        countdownObserver = object : CountdownObserver() {
            override fun onCountdownUpdated(state: CountdownState) {
                updateCountdownDisplay(state)
            }
        }

        // The non-null assertion holds because the field was assigned just above.
        lifecycle.addObserver(countdownObserver!!)

        // 首次进入时主动刷新一次（防止错过第一次回调）
        CountdownService.getCountdownState()?.let {
            // An existing state is applied at once instead of waiting for a callback; a null state
            // leaves the layout as it is.
            updateCountdownDisplay(it)
        }
    }

    /**
     * 选择支付方式
     */
    private fun selectPayType(isAlipay: Boolean) {
        mBinding.imgZfb.isSelected = isAlipay
        // Exactly one of the two icons is selected at any time.
        mBinding.imgWx.isSelected = !isAlipay
        payChannel = if (isAlipay) PayChannel.ALIPAY else PayChannel.WECHAT
    }

    /**
     * Any value other than 0 or 1 selects the forever plan, so selectedPlan always ends within 0
     * to 2.
     */
    private fun highlightPlan(plan: Int) {
        mBinding.apply {
            when (plan) {
                0 -> {
                    llMonth.setBackgroundResource(R.drawable.bg_vip_bottom_selected)
                    llYear.setBackgroundResource(R.drawable.bg_vip_bottom_unselected)
                    llForever.setBackgroundResource(R.drawable.bg_vip_bottom_unselected)
                    selectedPlan = 0
                }

                1 -> {
                    llYear.setBackgroundResource(R.drawable.bg_vip_bottom_selected)
                    llMonth.setBackgroundResource(R.drawable.bg_vip_bottom_unselected)
                    llForever.setBackgroundResource(R.drawable.bg_vip_bottom_unselected)
                    selectedPlan = 1
                }

                else -> {
                    llForever.setBackgroundResource(R.drawable.bg_vip_bottom_selected)
                    llYear.setBackgroundResource(R.drawable.bg_vip_bottom_unselected)
                    llMonth.setBackgroundResource(R.drawable.bg_vip_bottom_unselected)
                    selectedPlan = 2
                }
            }
        }
    }

    private fun updateCountdownDisplay(state: CountdownState) {
        // Ignores updates that arrive while the activity is finishing or destroyed, so a late
        // callback does not touch a closing screen.
        if (isFinishing || isDestroyed) return

        // Exceptions from any branch are logged instead of being passed to the caller.
        try {
            when (state) {
                is CountdownRunning -> {
                    // 进入限时状态初始化UI
                    remainingSeconds = state.remainingMillis / 1000
                    // remainingSeconds rounds the millis down, so 125340 ms gives 125 s; this
                    // value is passed to the sale popup.
                    mBinding.tvLimit.text = "限时 ${formatCountdown(state.remainingMillis)}"
                    mBinding.llLimit.visible()
                    mBinding.tvForeverTips.gone()
                    //显示限时优惠价
                    showReducedPrice()
                }

                is CountdownFinished -> {
                    mBinding.llLimit.gone()
                    mBinding.tvForeverTips.visible()
                    //底部显示非限时优惠
                    if (::selectInfo.isInitialized && selectInfo.size == 3) {
                        // The caption comes from the third item's bottomCopy and is set only when
                        // exactly three goods are loaded.
                        mBinding.tvForeverTips.text = selectInfo[2].bottomCopy
                    }
                    updateRealPriceLabels()
                }

                is CountdownPaused -> {
                    // 暂停状态下显示冻结的倒计时
                    val frozenMillis = state.remainingMillis
                    // A paused state shows the frozen time and keeps the discount, while
                    // remainingSeconds keeps its last running value.
                    mBinding.tvLimit.text = "限时 ${formatCountdown(frozenMillis)}"
                    mBinding.llLimit.visible()
                    mBinding.tvForeverTips.gone()
                    showReducedPrice()
                }

                else -> {
                    // 其他状态（无限时）
                    mBinding.llLimit.gone()
                    mBinding.tvForeverTips.visible()

                    //底部显示非限时优惠
                    if (::selectInfo.isInitialized && selectInfo.size == 3) {
                        mBinding.tvForeverTips.text = selectInfo[2].bottomCopy
                    } else {
                        mBinding.tvLimit.text = "限时 --:--:--"
                    }
                    updateRealPriceLabels()
                }
            }
        } catch (e: Exception) {
            Log.e("VipShowActivity", "VipShowActivity updateCountdownDisplay error: ${e.message}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        autoRefresh = false
        handler.removeCallbacks(refreshRunnable)
        // Clears everything still pending on this handler, including any refreshRunnable post, so
        // the loop cannot run after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        autoRefresh = false
        // Pauses the loop while the screen is hidden; onResume restarts it.
        handler.removeCallbacks(refreshRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The flag check keeps a resume from starting a second copy of a loop that is already
        // running.
        if (autoRefresh) return
        // 记录状态：正在抛数据
        autoRefresh = true
        // 恢复循环任务
        handler.post(refreshRunnable)
    }
}
