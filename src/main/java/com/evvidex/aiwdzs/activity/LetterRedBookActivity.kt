/*
 * Collects two choices, a writing style and a language, and opens CommonInputDetailActivity with
 * request type 4 and both choices as extras. initData shows a half-screen ad, adds a system-role
 * prompt to messages and builds the LoadTipPop. initListeners binds five style buttons to
 * selectType and two language buttons to selectLanguage. Each selector first stores its string
 * argument, then resets its group's styling and highlights the clicked view, so the stored value
 * comes from the listener's literal, not from the button's text. The generate click reads both
 * selections when it is clicked.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.google.android.material.tabs.TabLayout
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityLetterRedBookBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import viewext.setClickListener

// 小红书内容

class LetterRedBookActivity : BaseActivity<ActivityLetterRedBookBinding>() {

    // 加载提示弹窗
    var loadTipPop: LoadTipPop? = null

    var isCustomStyle = false

    /** Result tabs of the in-place result views; none on this layout, so results go to tab 0. */
    var tabs: TabLayout? = null

    /**
     * Holds a single system-role PAIMessage, added in initData.
     */
    val messages = ArrayList<PAIMessage>()

    /**
     * Starts as 活泼; this is the emotion extra sent if the user generates without picking a style.
     */
    var selectedType = "活泼"  // 默认选中活泼
    /**
     * Starts as 中文; this is the language extra sent if no language button was tapped.
     */
    var selectedLanguage = "中文"  // 默认选中中文

    var prompt = ""


    override fun initData() {
        // 展示半屏广告
        AdManager.showHalfScreenAd("ad_creation_input_half",this, null)
        messages.add(
            PAIMessage.Builder().role(PAIRole.System)
                .content("你是一个专业的小红书文案创作专家")
                .build()
        )
        // 弹窗配置
        val appHelper = AppHelper(this)
        // Both flags are set to false before planCallback is handed to the popup.
        appHelper.setDebugFlag(false)
        appHelper.setEnabledFlag(false)
        // Built once here and dismissed by dismissLoadTip.
        loadTipPop = LoadTipPop(this).apply {
            popupInfo = appHelper.planCallback
        }
    }

    override fun initTitle() {
        binding.icHead.title.text = "小红书内容"
    }

    override fun initView() {
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun dismissLoadTip() {
        loadTipPop?.dismiss()
    }

    override fun initListeners() {
        binding.apply {
            // 返回
            icHead.imgReturn.setClickListener {
                finish()
            }

            // 类型选择
            tvTypeHb.setClickListener { selectType(it as AppCompatTextView,"活泼") }
            // Each style button passes a fixed label to selectType. For example, tvTypeZdy stores
            // 自定义 whatever the view itself shows.
            tvTypeRqb.setClickListener { selectType(it as AppCompatTextView,"人气") }
            tvTypeQg.setClickListener { selectType(it as AppCompatTextView,"情感") }
            tvTypeYm.setClickListener { selectType(it as AppCompatTextView,"引蛮") }
            tvTypeZdy.setClickListener { selectType(it as AppCompatTextView,"自定义") }


            // 语言选择
            tvLanguageZ.setClickListener { selectLanguage(it as AppCompatTextView,"中文") }
            // tvLanguageY stores 英文 and tvLanguageZ stores 中文, again as literals, not view text.
            tvLanguageY.setClickListener { selectLanguage(it as AppCompatTextView,"英文") }

            // 生成点击事件
            ivGet.setClickListener {
                val intent = Intent(this@LetterRedBookActivity,CommonInputDetailActivity:: class.java)
                // 传递信息
                intent.putExtra("type", 4)
                // language and emotion carry the current selections, and emotion holds the style
                // string set by selectType.
                intent.putExtra("language", selectedLanguage)  // 传递语言
                intent.putExtra("emotion", selectedType)  // 传递风格/类型
                startActivity(intent)
            }
        }
    }

    /**
     * Only two language views exist, so resetting both and then styling text leaves one option
     * highlighted. text should be tvLanguageZ or tvLanguageY, or the highlight will not match
     * selectedLanguage.
     */
    private fun selectLanguage(text: AppCompatTextView, language: String) {
        // 更新选中状态
        selectedLanguage = language

        // 更新UI显示
        binding.apply {
            // 重置所有语言选择样式
            tvLanguageZ.setTextColor(Color.parseColor("#333333"))
            tvLanguageY.setTextColor(Color.parseColor("#333333"))
            tvLanguageZ.setBackgroundResource(R.drawable.bg_f7f7f7_r3)
            tvLanguageY.setBackgroundResource(R.drawable.bg_f7f7f7_r3)

            // 设置选中样式
            text.apply {
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_33abd5_r10)
            }
        }
    }

    /**
     * The value is stored before any styling, so selectedType changes even if text is not one of
     * the five listed views.
     */
    fun selectType(text: AppCompatTextView, type: String) {
        // 更新选中状态
        selectedType = type

        // 更新UI显示
        binding.apply {
            // 重置所有类型样式
            listOf(
                tvTypeHb,
                tvTypeRqb,
                tvTypeQg,
                tvTypeYm,
                tvTypeZdy,
            ).forEach {
                // Every style button, the clicked one included, is first reset to #333333 text on
                // bg_f7f7f7_r3.
                it.setTextColor(Color.parseColor("#333333"))
                it.setBackgroundResource(R.drawable.bg_f7f7f7_r3)
            }

            // 设置选中样式
            text.apply {
                // Runs after the reset loop, so the clicked view ends highlighted even though the
                // loop also reset it.
                setTextColor(Color.WHITE)
                setBackgroundResource(R.drawable.bg_33abd5_r10)
            }
        }
    }

}
