/*
 * Holds the state the shared click handler and its result task use. ActivityClickHandler(7,
 * binding, this) handles the generate click. UiUpdateTask code 6 later reads resultContent and
 * loadTipPop from here to open the result screen.
 */
package com.evvidex.aiwdzs.activity

import app.device.identity.AppHelper
import com.bytedance.sdk.pai.model.PAIMessage
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ActivityClickHandler
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityVlogBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import ui.click

/** Vlog script: topic, audience, mood and length go to chatCompletions (ActivityClickHandler 7). */
class VlogActivity : BaseActivity<ActivityVlogBinding>() {
    @JvmField
    var loadTipPop: LoadTipPop? = null
    val messages = ArrayList<PAIMessage>()
    /**
     * Starts empty. Whatever it holds when UiUpdateTask code 6 runs is what the result screen
     * shows.
     */
    var resultContent = ""

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        val helper = AppHelper(this).setDebugFlag(false).setEnabledFlag(false)
        loadTipPop = LoadTipPop(this).apply { popupInfo = helper.popupInfo }
    }

    override fun initView() {
        binding.icHead.title.text = "Vlog脚本创作"
    }

    override fun bindEvents() {
        binding.icHead.imgReturn.click { finish() }
        binding.ivGet.click(ActivityClickHandler(7, binding, this))
    }

    override fun onPause() {
        super.onPause()
        // Dismiss only hides the popup; releaseResources destroys it.
        loadTipPop?.dismiss()
    }

    override fun releaseResources() {
        loadTipPop?.destroy()
    }
}
