package com.evvidex.aiwdzs.fragment

import com.dream.baselib.base.BaseFragment
import com.dream.common.adn.AdManager
import com.dream.common.utils.DeviceUtils
import com.evvidex.aiwdzs.databinding.Tab4FragmentMineReviBinding

/**
 * The "mine" tab: each row opens its own screen, and the user ID is shown when data loads.
 */
class Tab4MineReviFragment : BaseFragment<Tab4FragmentMineReviBinding>() {

    override fun initView() {}

    override fun initListener() {
        binding.run {
            //点击创作范例
            ClickUtils.setOnClick(llCreation) {
                // The type picks the sample set: 0 for creation, 1 for painting and 2 for video.
                ArtSampleActivity.show(this@Tab4MineReviFragment,type = 0)
            }
            //点击绘画范例
            ClickUtils.setOnClick(llPainting) {
                ArtSampleActivity.show(this@Tab4MineReviFragment,type = 1)
            }
            //点击联系我们
            rlContact.setOnClickListener { WebViewActivity.show(this@Tab4MineReviFragment,"联系我们") }
            //点击提意见
            rlOpinion.setOnClickListener { SuggestionActivity.show(this@Tab4MineReviFragment,"意见反馈") }
            //点击隐私协议
            rlPrivacy.setOnClickListener { WebViewActivity.show(this@Tab4MineReviFragment,"隐私政策") }
            //点击版本
            rlVersion.setOnClickListener{ WebViewActivity.show(this@Tab4MineReviFragment,"版本") }
            //点击管理
            ClickUtils.setOnClick(rlManager) {

            }
            //视频范例
            ClickUtils.setOnClick(llVideo) {
                ArtSampleActivity.show(this@Tab4MineReviFragment,type = 2)
            }
            //投放
            ClickUtils.setOnClick(rlPut) {
                JumpUrlUtil.copyToClipboardAndJump(requireContext())
            }
        }
    }

    override fun initExtra() {}

    override fun showInterstitialAd() {
        AdManager.showHalfScreenAd("interstitial_ad_on_tab_5",requireActivity(), null)
    }

    override fun initData() {
        // The ID from DeviceUtils is shown with an "ID:" prefix and is read again each time
        // initData runs.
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
