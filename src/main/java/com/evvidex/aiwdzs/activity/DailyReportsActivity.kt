/*
 * Lets the user pick one of two report kinds, daily or weekly, and opens CommonInputDetailActivity
 * to generate text for it. initData shows a half-screen ad and adds a system-role message to
 * messages. It also applies the default daily selection and builds the LoadTipPop. switchType is
 * the only code that sets isDailyReport and restyles the two toggles, and the generate click reads
 * that flag to send type 1 for daily or 2 for weekly.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityDailyReportsBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import viewext.setClickListener

/**
 *  日报周报
 */
class DailyReportsActivity : BaseActivity<ActivityDailyReportsBinding>() {

    // 加载提示弹窗
    var loadTipPop: LoadTipPop? = null

    /**
     * Holds a single system-role PAIMessage, added in initData.
     */
    val messages = ArrayList<PAIMessage>()

    private var prompt = ""

    override fun initData() {
        // 展示半屏广告
        AdManager.showHalfScreenAd("ad_creation_input_half",this, null)

        messages.add(
            PAIMessage.Builder().role(PAIRole.System)
                .content("你是一个人工智能助手")
                .build()
        )
        // Runs before any click, so the daily button starts styled as selected and isDailyReport
        // agrees with what the screen shows.
        switchType(true)

        // 弹窗配置
        val appHelper = AppHelper(this)
        // Both flags are set to false on the AppHelper before its planCallback is handed to the
        // popup below.
        appHelper.setDebugFlag(false)
        appHelper.setEnabledFlag(false)

        // Created once in initData and dismissed in onPause, so it is closed whenever the activity
        // pauses.
        loadTipPop = LoadTipPop(this).apply {
            popupInfo = appHelper.planCallback
        }
    }

    override fun initTitle() {
        binding.icHead.title.text = "日报周报"
    }

    override fun initView() {

    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun dismissLoadTip() {

    }

    override fun initListeners() {
        binding.apply {
            // 返回
            icHead.imgReturn.setClickListener {
                finish()
            }

            // 日报类型
            tvTypeRb.setClickListener {
                switchType(true)
            }
            // 周报类型
            tvTypeZb.setClickListener {
                switchType(false)
            }
            // 生成
            ivGet.setClickListener {
                val intent  =Intent(this@DailyReportsActivity, CommonInputDetailActivity::class.java)
                // Turns the toggle into the request kind for the detail screen: daily sends 1 and
                // weekly sends 2. With no click since startup the value is 1, because initData
                // already selected daily.
                intent.putExtra("type", if(isDailyReport) 1 else 2)
                startActivity(intent)
            }
        }

    }

    /**
     * Selected report kind, true for daily; only switchType writes it.
     */
    var isDailyReport = true
    /**
     * isRb true selects the daily toggle and false selects the weekly one. The two buttons always
     * get opposite styles: switchType(false) gives tvTypeZb white text on bg_33abd5_r10 and
     * tvTypeRb #333333 text on bg_f7f7f7_r3.
     */
    private fun switchType(isRb: Boolean) {
        binding.apply {
            isDailyReport = isRb
            // 日报样式
            tvTypeRb.setTextColor(if (isRb) Color.WHITE else Color.parseColor("#333333"))
            tvTypeRb.setBackgroundResource(if (isRb) R.drawable.bg_33abd5_r10 else R.drawable.bg_f7f7f7_r3)
            // 周报样式
            tvTypeZb.setTextColor(if (isRb) Color.parseColor("#333333") else Color.WHITE)
            tvTypeZb.setBackgroundResource(if (isRb) R.drawable.bg_f7f7f7_r3 else R.drawable.bg_33abd5_r10)
        }
    }

    override fun onPause() {
        super.onPause()
        loadTipPop?.dismiss()
    }
}
