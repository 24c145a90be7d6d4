/*
 * Like the vlog screen, it leaves the generate click to ActivityClickHandler(8, binding, this).
 * UiUpdateTask code 7 reads resultContent and loadTipPop to open the result screen.
 * WeMediaErrorRunnable closes loadTipPop on failure.
 */
package com.evvidex.aiwdzs.activity

import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ActivityClickHandler
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityWeMediaBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import ui.click

/** We-media plan: platform, niche, followers, goals, budget, period and length go to chatCompletions (ActivityClickHandler 8). */
class WeMediaActivity : BaseActivity<ActivityWeMediaBinding>() {
    var loadTipPop: LoadTipPop? = null
    val messages = ArrayList<PAIMessage>()
    /**
     * Read by UiUpdateTask code 7 when the result screen opens.
     */
    var resultContent = ""

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        // The system message is added once per screen, not per click. It stays first in the list,
        // and anything added later follows it.
        messages.add(PAIMessage.Builder().role(PAIRole.System).content("你是一个专业的自媒体运营策划专家").build())
        val helper = AppHelper(this).setDebugFlag(false).setEnabledFlag(false)
        loadTipPop = LoadTipPop(this).apply { popupInfo = helper.popupInfo }
    }

    override fun initView() {
        binding.icHead.title.text = "自媒体运营策划"
    }

    override fun bindEvents() {
        binding.icHead.imgReturn.click { finish() }
        binding.ivGet.click(ActivityClickHandler(8, binding, this))
    }

    override fun onPause() {
        super.onPause()
        loadTipPop?.dismiss()
    }

    override fun releaseResources() {
        loadTipPop?.destroy()
    }
}
