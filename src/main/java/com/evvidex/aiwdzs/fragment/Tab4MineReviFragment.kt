/*
 * Sets up this tab's view: it shows a user ID taken from DeviceUtils and routes each row tap to
 * its own handler. The creation, painting, video and put rows go through ClickUtils with a
 * ReviewMineItemAction carrying this fragment and a number. The privacy and version rows pass a
 * number to ReviewMineClickListener in the same way, while the contact and opinion rows launch
 * their screens directly. What each number selects is decided inside those action classes, not
 * here.
 */
package com.evvidex.aiwdzs.fragment

import android.content.Intent
import com.dream.baselib.base.BaseFragment
import com.dream.common.ui.activity.ContactUsActivity
import com.dream.common.adn.AdManager
import com.dream.common.utils.DeviceUtils
import com.evvidex.aiwdzs.databinding.Tab4FragmentMineReviBinding

class Tab4MineReviFragment : BaseFragment<Tab4FragmentMineReviBinding>() {

    override fun initView() {}

    override fun initListener() {
        binding.run {
            //点击创作范例
            ClickUtils.setOnClick(llCreation, ReviewMineItemAction(this@Tab4MineReviFragment, 0))
            //点击绘画范例
            ClickUtils.setOnClick(llPainting, ReviewMineItemAction(this@Tab4MineReviFragment, 1))
            //点击联系我们
            rlContact.setOnClickListener { ServiceChat.launchAiChatActivity(requireContext()) }
            //点击提意见
            rlOpinion.setOnClickListener { startActivity(Intent(requireContext(), ContactUsActivity::class.java)) }
            //点击隐私协议
            rlPrivacy.setOnClickListener(ReviewMineClickListener(this@Tab4MineReviFragment, 2))
            //点击版本
            rlVersion.setOnClickListener(ReviewMineClickListener(this@Tab4MineReviFragment, 3))
            //点击管理
            ClickUtils.setOnClick(rlManager) {

            }
            //视频范例
            ClickUtils.setOnClick(llVideo, ReviewMineItemAction(this@Tab4MineReviFragment, 3))
            //投放
            ClickUtils.setOnClick(rlPut, ReviewMineItemAction(this@Tab4MineReviFragment, 4))
        }
    }

    override fun initExtra() {}

    override fun showInterstitialAd() {
        // Uses its own placement key; requireActivity throws IllegalStateException if the fragment
        // is detached.
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_5",requireActivity(), null)
    }

    override fun initData() {
        // Set once per initData call; the label is the literal prefix ID: followed by whatever
        // getUserId returns for this context.
        binding.tvUser.text = "ID:" + DeviceUtils.getUserId(requireContext())
    }


    companion object {
        const val defaultIndex =0
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
