/*
 * Screen that shows a half-screen ad on setup, seeds a conversation list with a system-role
 * message, and builds a loading popup that back presses and outside touches don't close. A button
 * hands its clicks to ActivityClickHandler along with the binding and this activity. The popup
 * closes only through dismissLoading or when the screen pauses, and loadingPop stays null until
 * initData runs.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import com.bytedance.sdk.pai.model.PAIMessage
import com.bytedance.sdk.pai.model.PAIRole
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.utils.ActivityClickHandler
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityVideoPlanningBinding
import com.evvidex.aiwdzs.pop.LoadTipPop
import app.device.identity.AppHelper
import popupconfig.PopupConfig
import viewext.onClick

class VideoPlanningActivity : BaseActivity<ActivityVideoPlanningBinding>() {

    @JvmField
    var loadingPop: LoadTipPop? = null

    @JvmField
    val messages = ArrayList<PAIMessage>()

    @JvmField
    var titleText = ""

    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun initData() {
        AdManager.showHalfScreenAd("ad_creation_input_half",this, null)
        messages.add(
            PAIMessage.Builder().role(PAIRole.System)
                .content("你是一个专业的视频策划专家，擅长为各类平台和目的制定详细的视频策划方案")
                .build()
        )

        // The loading popup can't be closed by the user
        val helper = AppHelper(this)
        helper.dismissOnBackPressed(false)
        helper.dismissOnTouchOutside(false)

        loadingPop = LoadTipPop(this)
        // The cast throws ClassCastException if the helper's popupConfig is not a PopupConfig.
        loadingPop?.popupInfo = helper.popupConfig as PopupConfig
    }

    override fun initListener() {
        binding.run {

            icHead.imgReturn.onClick {
                onBackPressed()
            }

            // Inside binding.run, this is the binding, so the handler gets both the binding and
            // the activity.
            ivGet.onClick { ActivityClickHandler(6, this, this@VideoPlanningActivity).invoke(it) }

        }

    }

    override fun initTitleBar() {
        binding.icHead.title.text = "视频策划"
    }

    override fun initExtra() {
    }

    override fun getContentView(): View {
        return binding.root
    }

    override fun dismissLoading() {
        loadingPop?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // The user can't close the popup, so pausing the screen is one of the two places it gets
        // closed.
        loadingPop?.dismiss()
    }

}
