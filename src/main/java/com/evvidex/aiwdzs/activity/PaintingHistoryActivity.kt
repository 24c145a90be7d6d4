/*
 * Shows stored paintings in a two-column grid that is refilled from a LiveData supplied by the
 * view model. Tapping a card opens PaintingShowActivity with that entry's id under the painting_id
 * extra. Tapping the iv_collect child view asks the view model to delete the entry, and the grid
 * changes only when the observer next receives a list. The dz and pl child clicks are matched but
 * do nothing.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.adapter.PaintingShowAdapter
import com.evvidex.aiwdzs.databinding.AcrivirtyPaintingHistoryBinding
import com.evvidex.aiwdzs.utils.GridSpacingItemDecoration
import com.evvidex.aiwdzs.viewModel.PaintingHistoryViewModel
import extensions.setClickListener

class PaintingHistoryActivity : BaseActivity<AcrivirtyPaintingHistoryBinding>() {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
    private val viewModel: PaintingHistoryViewModel by viewModels()
    /**
     * This adapter is created with the activity and attached in initData. Both click listeners
     * look entries up in it by position, so they act on the list last passed to setList.
     */
    val adapter = PaintingShowAdapter()

    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun initData() {
        AdManager.showHalfScreenAd("ad_me_paint_half", this@PaintingHistoryActivity, null)
        binding.icHead.title.text = "AI绘画"
        binding.rvPaint.apply {
            layoutManager = GridLayoutManager(this@PaintingHistoryActivity, 2)
            addItemDecoration(GridSpacingItemDecoration(15))
            // The qualified reference is needed because inside apply the bare name adapter would
            // resolve to the RecyclerView's own property.
            adapter = this@PaintingHistoryActivity.adapter
        }
        // Each emission replaces the whole list rather than merging into it. Using the activity as
        // lifecycle owner stops delivery once the screen is destroyed.
        viewModel.getAllCreation().observe(this, Observer {
            adapter.setList(it)
        })
        adapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val entry = adapter.data[i]
            startActivity(
                Intent(this@PaintingHistoryActivity, PaintingShowActivity::class.java).putExtra(
                    "painting_id", entry.id
                )
            )
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val paintingEntry = adapter.getItem(position)
            when (view.id) {
                R.id.dz -> {}
                R.id.pl -> {}
                R.id.iv_collect -> {
                    // The empty callback means the screen takes no step of its own after deleting.
                    // Any change to the grid comes through the observer above.
                    viewModel.deletePainting(paintingEntry, {})
                }
            }
        }
    }

    override fun initParams() {

    }

    override fun initViews() {

    }

    override fun getContentView(): View = binding.root

    override fun initState() {

    }

    override fun initListeners() {
        binding.icHead.imgReturn.setClickListener { finish() }
    }
}
