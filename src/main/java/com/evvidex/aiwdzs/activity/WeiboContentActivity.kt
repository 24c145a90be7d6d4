/*
 * Reuses the ActivityLetterRedBookBinding layout. It relabels two tone tabs and shows the topic
 * and length fields. Each of the five tone tabs gets a WeiboTopicClickListener carrying its list
 * index, and the generate button gets one without an index. toneStyle and language hold the
 * current choices, and setTypeTabSelected styles every tab.
 */
package com.evvidex.aiwdzs.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityLetterRedBookBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import ui.click

/** Weibo post: tone, language, topic and length on the Xiaohongshu layout (WeiboTopicClickListener). */
class WeiboContentActivity : BaseActivity<ActivityLetterRedBookBinding>() {
    var loadTipPop: LoadTipPop? = null
    val messages = ArrayList<PAIMessage>()
    /**
     * Starts at 活泼 and 中文, the same defaults CommonInputDetailActivity uses for missing extras.
     */
    var toneStyle = "活泼"
    var language = "中文"

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        val helper = AppHelper(this).setDebugFlag(false).setEnabledFlag(false)
        loadTipPop = LoadTipPop(this).apply { popupInfo = helper.popupInfo }
    }

    override fun initView() {
        binding.apply {
            icHead.title.text = "微博内容"
            tvTypeRqb.text = "热情"
            tvTypeYm.text = "幽默"
            etZt.visibility = View.VISIBLE
            etJg.visibility = View.VISIBLE
            // Only the first tone tab and the first language tab start highlighted.
            setTypeTabSelected(tvTypeHb, true)
            setTypeTabSelected(tvLanguageZ, true)
        }
    }

    override fun bindEvents() {
        binding.apply {
            icHead.imgReturn.click { finish() }
            // A tab's index in this list, 0 to 4, is passed as kind, so reordering the list
            // changes what each tab means to the listener.
            listOf(tvTypeHb, tvTypeRqb, tvTypeQg, tvTypeYm, tvTypeZdy).forEachIndexed { kind, tab ->
                tab.click(WeiboTopicClickListener(this@WeiboContentActivity, this, kind))
            }
            tvLanguageZ.click { selectLanguage(tvLanguageZ) }
            tvLanguageY.click { selectLanguage(tvLanguageY) }
            // Uses the two-argument constructor, with no kind.
            ivGet.click(WeiboTopicClickListener(this@WeiboContentActivity, this))
        }
    }

    /**
     * The language becomes the tapped tab's visible text, and exactly one of the two language tabs
     * ends up highlighted.
     */
    private fun selectLanguage(view: TextView) {
        language = view.text.toString()
        setTypeTabSelected(binding.tvLanguageZ, view == binding.tvLanguageZ)
        setTypeTabSelected(binding.tvLanguageY, view == binding.tvLanguageY)
    }

    /**
     * Leaves no tone tab highlighted and does not touch toneStyle.
     */
    fun resetTypeTabs() {
        binding.apply {
            listOf(tvTypeHb, tvTypeRqb, tvTypeQg, tvTypeYm, tvTypeZdy).forEach { setTypeTabSelected(it, false) }
        }
    }

    /**
     * All tab styling goes through here. A selected tab gets white text on one drawable, an
     * unselected tab gets #333333 text on another.
     */
    fun setTypeTabSelected(view: TextView, selected: Boolean) {
        view.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
        view.setBackgroundResource(if (selected) R.drawable.bg_33abd5_r10 else R.drawable.bg_f7f7f7_r3)
    }

    override fun onPause() {
        super.onPause()
        loadTipPop?.dismiss()
    }

    override fun releaseResources() {
        loadTipPop?.destroy()
    }
}
