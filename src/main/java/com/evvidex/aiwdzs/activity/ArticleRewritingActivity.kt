/*
 * Runs the article-rewriting screen. On setup it shows a half-screen ad, adds a system prompt to
 * the message list and builds a loading popup from an AppHelper's popupInfo. The get button is
 * handled by ActivityClickHandler, which receives the binding and this activity. The popup is
 * dismissed on each pause and destroyed on release.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ActivityClickHandler
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityArticleRewritingBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import app.device.identity.AppHelper
import ui.click

class ArticleRewritingActivity : BaseActivity<ActivityArticleRewritingBinding>() {
    @JvmField
    var loadTipPop: LoadTipPop? = null
    /**
     * Holds PAIMessage objects; initData adds a system-role prompt, which becomes the first entry
     * while the list is still empty.
     */
    val messages= ArrayList<PAIMessage>()
    var content=""
    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        messages.add(PAIMessage.Builder().role(PAIRole.System).content("你是一个专业的文章改写专家，擅长在保持原意的基础上优化文案表达").build())
        // Both flags are turned off before popupInfo is read into the popup.
        val helper=AppHelper(this)
        helper.setDebugFlag(false)
        helper.setEnabledFlag(false)
        //初始化弹框
        loadTipPop = LoadTipPop(this)
        loadTipPop?.popupInfo = helper.popupInfo
    }

    override fun initView() {
        binding.icHead.title.text="文章改写"
    }

    override fun initListener() {
    }

    override fun provideRootView(): View = binding.root

    override fun releaseResources() {
        loadTipPop?.destroy()
    }

    override fun bindEvents() {
        // Inside apply, this is the binding, so the handler gets the binding plus the activity
        // through the qualified this.
        binding.apply {
            // 返回按钮
            icHead.imgReturn.click {
                finish()
            }
            // 获取结果按钮点击
            ivGet.click(ActivityClickHandler(2, this, this@ArticleRewritingActivity))
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause keeps the popup from staying up while the screen leaves the
        // foreground; releaseResources destroys it afterwards.
        loadTipPop?.dismiss()
    }

    companion object {
        // 恒定值
        const val ZERO = 0
    }
}
