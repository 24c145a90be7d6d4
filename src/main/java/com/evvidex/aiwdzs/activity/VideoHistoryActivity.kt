/*
 * Shows the user's videos in a two-column staggered grid fed by the view model's LiveData.
 * initObserver hands each non-empty list to the adapter. initData shows an ad, sets the title and
 * builds the grid. Item taps and child taps go to separate VideoItemListener instances.
 */
package com.evvidex.aiwdzs.activity

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.adapter.VideoShowAdapter
import com.evvidex.aiwdzs.databinding.ActivityVideoHistoryBinding
import com.evvidex.aiwdzs.utils.GridSpacingItemDecoration
import com.evvidex.aiwdzs.viewModel.VideoHistoryViewModel
import viewext.setSingleClickListener

class VideoHistoryActivity : BaseActivity<ActivityVideoHistoryBinding>() {

    companion object{
        const val DEFAULT_VALUE:Int = 0
    }

    val viewModel by viewModels<VideoHistoryViewModel>()
    /**
     * Created along with the activity, so the observer can pass lists to it whether or not the
     * grid has been set up yet.
     */
    private val videoAdapter = VideoShowAdapter()


    override fun getViewModel(): BaseViewModel = viewModel
    override fun initObserver() {
        viewModel.getAllVideos().observe(this) {
            when{
                it.isNotEmpty() -> {
                    // setList replaces the shown items. An empty delivery falls to the else
                    // branch, which leaves the last list on screen.
                    videoAdapter.setList(it)
                }
                else -> {}
            }
        }
    }

    override fun initPermission() { }
    override fun initView() { }

    override fun initData() {
        AdManager.showHalfScreenAd("ad_me_video_half", this, null)
        mBinding.run {
            icHead.title.text = "我的视频"
            rvPaint.apply {
                // Two vertical columns. The gap strategy lets the layout move items between
                // columns to close gaps left by items of unequal height.
                layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL).apply {
                    gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
                }
                addItemDecoration(
                    GridSpacingItemDecoration(10)
                )
                adapter = videoAdapter
                setHasFixedSize(false)
                // With no item animator, list replacements appear without change animations.
                itemAnimator = null
            }

            videoAdapter.apply {
                // Item taps and child taps each get their own VideoItemListener instance.
                setOnItemClickListener(VideoItemListener(this@VideoHistoryActivity))
                setOnItemChildClickListener(VideoItemListener(this@VideoHistoryActivity))
            }
        }
    }

    override fun getRootView(): View = mBinding.root
    override fun initListener() {
        mBinding.apply {
            icHead.imgReturn.setSingleClickListener(onSingleClick = {
                finish()
            })

        }
    }
}
