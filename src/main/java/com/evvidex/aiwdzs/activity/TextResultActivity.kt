/*
 * Shows one generated text, taken from the intent, with its type as the title, and lets the user
 * copy it. initExtra reads the type and content into fields. initListener wires the back and copy
 * buttons. initView puts the text on screen and, for a fresh result, stores it as a CreationEntry
 * through the view model.
 */
package com.evvidex.aiwdzs.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityTextResultBinding
import com.evvidex.aiwdzs.viewModel.TextResultViewModel
import app.database.CreationEntry
import viewext.setSingleClickListener

class TextResultActivity : BaseActivity<ActivityTextResultBinding>() {

    companion object{
        private const val defaultIndex:Int = 0
    }
    /**
     * Both stay empty until initExtra runs. initView reads textContent, so it relies on initExtra
     * having run first.
     */
    private var textContent = ""
    private var textType = ""
    private val viewModel by viewModels<TextResultViewModel>()

    override fun getViewModel(): BaseViewModel = viewModel
    override fun getRootView(): View = mBinding.root

    override fun initExtra() {
        // A missing extra is null, and toString turns it into the text "null", which is then shown
        // and stored.
        textContent = intent.getStringExtra("text_content").toString()
        textType = intent.getStringExtra("text_type").toString()

        mBinding.apply {
            icHead.title.text = textType
            icHead.titleRight.text = "结果由AI生成"
        }
    }

    override fun initObserver() { }

    override fun initPermission() { }
    override fun initListener() {

        mBinding.apply {
            icHead.imgReturn.setSingleClickListener(onSingleClick = {
                finish()
            })
            // Copies textContent taken from the intent rather than the view's text, under a null
            // clip label.
            tvCopy.setSingleClickListener(onSingleClick = {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, textContent))
                Toast.makeText(this@TextResultActivity, "复制成功", Toast.LENGTH_SHORT).show()
            })
        }
    }

    // Shows the result and stores it in the creation history
    override fun initView() {
        AdManager.showHalfScreenAd("ad_creation_input_half", this, null)
        mBinding.tvContent.text = textContent
        // The second argument is the content length in chars, e.g. 120 for a 120-character text.
        // The third is the current time in milliseconds.
        val creation = CreationEntry(
            0,textContent.length,
            System.currentTimeMillis(),textType,textContent
        )
        // A creation opened from the history is stored already, and so is one whose screen is set
        // up again after a rotation.
        if (!intent.hasExtra("creation_id") && !viewModel.stored) viewModel.insertCreation(creation)
    }
}
