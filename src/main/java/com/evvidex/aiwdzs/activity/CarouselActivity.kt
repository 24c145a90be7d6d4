/*
 * Shows a carousel of three drawable images, starting from the one at currentIndex, and hands the
 * next button to NextClickListener. During setup it shows the first half-screen ad and attaches
 * CountdownController using the application context.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import androidx.navigation.NextClickListener
import com.dream.baselib.base.BaseActivity
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.databinding.ActivityCarouselBinding
import com.evvidex.aiwdzs.service.CountdownController

class CarouselActivity : BaseActivity<ActivityCarouselBinding>() {

    /**
     * Indexes carouselImages, so it must stay between 0 and 2 or the array access in initView
     * throws.
     */
    var currentIndex = 0

    // 轮播图数据
    val carouselImages = intArrayOf(
        R.drawable.bg_carousel_01,
        R.drawable.bg_carousel_02,
        R.drawable.bg_carousel_03
    )

    override fun initData() {
        AdManager.showHalfScreenAd("ad_first_half", this, null)
        // The application context keeps the attachment from being tied to this activity's
        // lifetime.
        CountdownController.attachService(applicationContext)
    }

    override fun initView() {
        // 初始化轮播图（首次加载第一张）
        binding.imgCarousel.setImageResource(carouselImages[currentIndex])
    }

    override fun initListener() {
    }

    override fun provideRootView(): View = binding.root

    override fun releaseResources() {
    }

    override fun bindEvents() {
        // 下一页按钮点击事件
        binding.tvNext.setOnClickListener(NextClickListener(this, 5))
    }


}
