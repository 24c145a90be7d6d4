/*
 * Lets the user choose one festival from twelve toggle buttons, then opens
 * CommonInputDetailActivity with request type 3 and that festival's text. initData shows a
 * half-screen ad, adds a system-role prompt to messages and builds the LoadTipPop. It also marks
 * tvCj as the first choice and wires every festival button. Each click clears all twelve through
 * resetTypeButtons, styles the clicked one with setButtonState and copies its label into festival,
 * so one button looks selected and festival matches it. The generate listener reads festival when
 * it is clicked.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityFestivalGreetingBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import viewext.setClickListener

// 节日祝福
class FestivalGreetingsActivity : BaseActivity<ActivityFestivalGreetingBinding>() {

    // 加载提示弹窗
    @JvmField
    var loadTipPop: LoadTipPop? = null

    private var type = ""

    // 节日
    private var festival = "春节"

    /**
     * Holds a single system-role PAIMessage, added in initData.
     */
    private val messages = ArrayList<PAIMessage>()

    override fun initData() {
        // 展示半屏广告
        AdManager.showHalfScreenAd("ad_creation_input_half",this, null)

        messages.add(
            PAIMessage.Builder().role(PAIRole.System)
                .content("你是一个专业的节日祝福文案创作专家，擅长创作温馨、感人、有创意的各种节日祝福内容")
                .build()
        )

        // 弹窗配置
        val appHelper = AppHelper(this)
        // Both flags are set to false before planCallback is read into the popup.
        appHelper.setDebugFlag(false)
        appHelper.setEnabledFlag(false)

        loadTipPop = LoadTipPop(this).apply {
            popupInfo = appHelper.planCallback
        }

        // The festival buttons get their listeners here in initData, not in initListeners, and
        // every listener runs the same three steps.
        binding.apply {
            // 默认选中春节
            setButtonState(tvCj, true)
            // 节日类型点击事件
            tvCj.setClickListener {
                // Clearing all buttons first keeps the selection to one. Without this step the
                // festival chosen before would stay highlighted next to the new one.
                resetTypeButtons()
                setButtonState((it as TextView), true)
                // The festival extra is whatever text the tapped button shows, not a fixed key, so
                // editing a label in the layout changes the value that is sent.
                festival = (it as TextView).text.toString()
            }
            tvYxj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvQx.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvZqj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvYd.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvQrj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvSdj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvMqj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvFqj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvEtj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvJsj.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                festival = (it as TextView).text.toString()
            }
            tvZdy.setClickListener {
                resetTypeButtons()
                setButtonState((it as TextView), true)
                // tvZdy is handled like the other buttons: its own label is stored as festival,
                // and no separate input is read here.
                festival = (it as TextView).text.toString()
            }

        }

    }

    override fun initTitle() {
        binding.icHead.title.text = "节日祝福"
    }

    override fun initView() {

    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun dismissLoadTip() {
        // Safe-call, so nothing happens if the popup was never created.
        loadTipPop?.dismiss()
    }

    override fun initListeners() {
        binding.apply {
            // 返回
            icHead.imgReturn.setClickListener {
               finish()
            }

            // 生成点击事件
            ivGet.setClickListener {
                // festival is read at click time, so it holds the last tapped label. Before any
                // tap it keeps its initial value 春节, which matches tvCj being styled as selected
                // in initData.
                startActivity(Intent(this@FestivalGreetingsActivity, CommonInputDetailActivity::class.java).apply {
                    putExtra("type", 3)
                    putExtra("festival", festival)
                })
            }
        }
    }

    /**
     * 重置所有类型按钮状态
     */
    private fun resetTypeButtons() {
        binding.apply {
            // Lists all twelve festival buttons. A new button must be added here and given a
            // listener in initData, or it would keep its selected look after another choice.
            listOf(tvCj,tvYxj,tvQx,tvZqj,tvYd,tvQrj,tvSdj,tvMqj,tvFqj,tvEtj,tvJsj,tvZdy).forEach {
               setButtonState(it, false)
            }
        }
    }

    /**
     * 设置按钮状态
     */
    private fun setButtonState(button: TextView, isSelected: Boolean) {
        // Selected buttons get white text on bg_33abd5_r10 and the others get color_333333 on
        // bg_f7f7f7_r3. The styling holds no value; the chosen festival is kept separately in
        // festival.
        if (isSelected) {
            button.setBackgroundResource(R.drawable.bg_33abd5_r10)
            button.setTextColor(resources.getColor(R.color.white))
        } else {
            button.setBackgroundResource(R.drawable.bg_f7f7f7_r3)
            button.setTextColor(resources.getColor(R.color.color_333333))
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the loading popup when the activity leaves the foreground.
        loadTipPop?.dismiss()
    }

}
