package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.adapter.CreationAdapter
import com.evvidex.aiwdzs.databinding.ActivityQueryCreationBinding
import com.evvidex.aiwdzs.utils.VerticalSpaceItemDecoration
import com.evvidex.aiwdzs.viewModel.QueryCreationViewModel
import viewext.setSingleClickListener

class QueryCreationActivity : BaseActivity<ActivityQueryCreationBinding>() {
    companion object{
        private const val defaultIndex:Int = 0
    }
    private val viewModel by viewModels<QueryCreationViewModel>()
    private val creationAdapter = CreationAdapter()

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initView() {
        AdManager.showHalfScreenAd("ad_me_creation_half", this, null)
        mBinding.apply {
            icHead.title.text = "AI创作"
            rvCreation.apply {
                layoutManager = LinearLayoutManager(this@QueryCreationActivity)
                addItemDecoration(
                    VerticalSpaceItemDecoration()
                )
                adapter = creationAdapter
            }

            // Each non-empty emission clears the adapter and adds the whole list, so items are
            // replaced rather than appended.
            viewModel.getAllCreation().observe(this@QueryCreationActivity) {
                when{
                    // An empty list is ignored, leaving any previously shown items in place.
                    it.isNotEmpty() -> {
                        creationAdapter.setNewInstance(null)
                        creationAdapter.addData(it)
                    }

                    else -> {}
                }
            }

            // Fires only for child views the adapter registers as clickable; the tap opens the
            // text result screen.
            creationAdapter.setOnItemChildClickListener { adapter, view, position ->
                val creation = creationAdapter.getItem(position)

                startActivity(
                    Intent(this@QueryCreationActivity, TextResultActivity::class.java).apply {
                        // Keys must match what TextResultActivity reads, and that screen stores a
                        // new creation entry each time it is set up, including when opened from
                        // here.
                        putExtra("text_type", creation.type)
                        putExtra("text_content", creation.content)
                    }
                )
            }
        }
    }

    override fun initData() {
    }

    override fun getRootView(): View = mBinding.root
    override fun initObserver() {}

    override fun initPermission() {}
    override fun initListener() {
        mBinding.apply {
            icHead.imgReturn.setSingleClickListener(onSingleClick = {
                finish()
            })
        }
    }

}
