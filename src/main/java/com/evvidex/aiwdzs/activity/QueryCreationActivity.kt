/*
 * Lists the stored text creations from the view model's LiveData in a vertical RecyclerView, or an
 * empty-state layout when there are none. Each delivery replaces the adapter's items. A tap on an
 * item opens the detail screen by id. A child tap either asks before deleting through a centered
 * popup, or opens the text result screen with the creation's type, content and id. Deletion runs
 * in a coroutine tied to this activity's lifecycle.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.database.CreationEntry
import com.dream.senalib.advanced_popup.CenterConfirmPopup
import com.evvidex.aiwdzs.R
import com.evvidex.aiwdzs.viewModel.deleteCreationEntry
import kotlinx.coroutines.launch
import views.hide
import views.show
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
        const val DEFAULT_VALUE: Int = 0
    }
    private val viewModel by viewModels<QueryCreationViewModel>()
    /**
     * A single adapter instance shared by the RecyclerView and both click listeners, which read
     * items from it by position.
     */
    val adapter = CreationAdapter()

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
                // The qualifier is needed: inside rvCreation.apply, a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@QueryCreationActivity.adapter
            }

            // Every delivery rebuilds the list, so the screen follows the stored creations for as
            // long as the activity is started.
            viewModel.getAllCreation().observe(this@QueryCreationActivity) {
                when{
                    // An empty list shows the empty state over any previously shown items.
                    it.isNotEmpty() -> {
                        llEmpty.hide()
                        rvCreation.show()
                        // Clearing first keeps addData from appending to the previous delivery.
                        // For example, after 3 items, a delivery of 4 shows 4, not 7.
                        adapter.setNewInstance(null)
                        adapter.addData(it)
                    }

                    else -> {
                        llEmpty.show()
                        rvCreation.hide()
                    }
                }
            }

            // A tap on the item opens its detail screen.
            adapter.setOnItemClickListener { _, _, position ->
                startActivity(Intent(this@QueryCreationActivity, WordDetailActivity::class.java)
                    .putExtra("creation_id", adapter.getItem(position).id))
            }

            // Fires only for child views the adapter registers as clickable: layoutRemove asks
            // before deleting, the other opens the text result screen.
            adapter.setOnItemChildClickListener { _, view, position ->
                val creation = adapter.getItem(position)
                // The early return keeps a delete tap from also opening the result screen.
                if (view.id == R.id.layoutRemove) {
                    confirmDelete(creation)
                    return@setOnItemChildClickListener
                }

                startActivity(
                    Intent(this@QueryCreationActivity, TextResultActivity::class.java).apply {
                        // Keys must match what TextResultActivity reads; the creation's id tells
                        // that screen the entry is stored already.
                        putExtra("text_type", creation.type)
                        putExtra("text_content", creation.content)
                        putExtra("creation_id", creation.id)
                    }
                )
            }
        }
    }

    override fun initData() {
    }

    /**
     * The left button confirms and the right one cancels. The deletion runs in a coroutine on
     * lifecycleScope, which is cancelled if the activity is destroyed. The popup closes at once
     * without waiting for the deletion to finish.
     */
    private fun confirmDelete(creation: CreationEntry) {
        val popup = CenterConfirmPopup(this)
        popup.setTitle("温馨提示")
        popup.setContent("确定要删除？删除后将无法恢复")
        popup.setLeftText("确定")
        popup.setRightText("取消")
        popup.setOnLeftClickListener {
            lifecycleScope.launch { viewModel.deleteCreationEntry(creation) }
            popup.dismiss()
        }
        popup.setOnRightClickListener { popup.dismiss() }
        popup.show()
    }

    override fun getRootView(): View = mBinding.root
    override fun initObserver() {}

    override fun initPermission() {}
    /**
     * The back arrow only closes this screen.
     */
    override fun initListener() {
        mBinding.apply {
            icHead.imgReturn.setSingleClickListener(onSingleClick = {
                finish()
            })
        }
    }

}
