/*
 * Sets up the word tool screen: it shows a half-screen ad, prepares a loading popup and keeps the
 * chosen language in step with two toggle views. The generate tap goes to ActivityClickHandler
 * together with the binding and the activity. The popup is dismissed on every pause and destroyed
 * when resources are released. Because loadTipPop is nullable, callers reach it with safe calls.
 */
package com.evvidex.aiwdzs.activity

import android.graphics.Color
import android.widget.TextView
import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ActivityClickHandler
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityWordToolBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import ui.click

/** Word tool: example sentences for a word in the chosen language (ActivityClickHandler 9). */
class WordToolActivity : BaseActivity<ActivityWordToolBinding>() {
    var loadTipPop: LoadTipPop? = null
    val messages = ArrayList<PAIMessage>()
    /**
     * initView overwrites this with the text of tvLanguageZ, so this default holds only before
     * that call.
     */
    var language = "中文"

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        val helper = AppHelper(this).setDebugFlag(false).setEnabledFlag(false)
        loadTipPop = LoadTipPop(this).apply { popupInfo = helper.popupInfo }
    }

    override fun initView() {
        binding.icHead.title.text = "单词造句神器"
        selectLanguage(binding.tvLanguageZ)
    }

    override fun bindEvents() {
        binding.apply {
            icHead.imgReturn.click { finish() }
            tvLanguageZ.click { selectLanguage(tvLanguageZ) }
            tvLanguageY.click { selectLanguage(tvLanguageY) }
            // Inside binding.apply, this is the binding, so the handler receives both the views
            // and the activity.
            ivGet.click(ActivityClickHandler(9, this, this@WordToolActivity))
        }
    }

    private fun selectLanguage(view: TextView) {
        language = view.text.toString()
        listOf(binding.tvLanguageZ, binding.tvLanguageY).forEach {
            // Reference equality: only the view passed in is highlighted, and the other view is
            // reset to the plain style.
            val selected = it == view
            it.setTextColor(if (selected) Color.WHITE else Color.parseColor("#333333"))
            it.setBackgroundResource(if (selected) R.drawable.bg_33abd5_r10 else R.drawable.bg_f7f7f7_r3)
        }
    }

    override fun onPause() {
        super.onPause()
        loadTipPop?.dismiss()
    }

    override fun releaseResources() {
        loadTipPop?.destroy()
    }
}
