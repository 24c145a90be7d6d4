/*
 * Shows the details of one painting, taken either from the database by id or from a parcelable
 * passed in whole. With painting_id, the labels and the URL-loaded image follow a LiveData from
 * the view model. With painting_data, they are filled once and the image is set from a drawable
 * resource id. The recreate button forwards this screen's extras to the create screen.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityPaintingShowBinding
import com.evvidex.aiwdzs.entry.PaintingBean
import com.evvidex.aiwdzs.viewModel.PaintingShowViewModel
import extensions.setClickListener

class PaintingShowActivity : BaseActivity<ActivityPaintingShowBinding>() {
    private val viewModel: PaintingShowViewModel by viewModels()
    private var paintingId: Int = -1
    private var painting: PaintingBean? = null
    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun initData() {
        AdManager.showHalfScreenAd("ad_painting_example_half", this@PaintingShowActivity, null)
        binding.icHead.title.text = "创作详情"
        binding.icHead.titleRight.text = "结果由AI生成"
        // painting_id takes precedence when both extras are present. With neither extra, the
        // labels and image keep whatever the layout gives them.
        if (intent.hasExtra("painting_id")) {
            paintingId = intent.getIntExtra("painting_id", -1)
            // Each emission rewrites all three labels and reloads the image through Glide.
            viewModel.getPaintingById(paintingId).observe(this, Observer {
                binding.tvInput.text = it.paintContent
                binding.tvFg.text = "创作风格：" + it.paintType
                binding.tvCc.text = "创作尺寸：" + it.paintSize
                Glide.with(this@PaintingShowActivity).load(it.paintUrl).into(binding.imgPainting)
            })
        } else if (intent.hasExtra("painting_data")) {
            painting = intent.getParcelableExtra("painting_data")
            binding.tvInput.text = painting?.paintContent
            binding.tvFg.text = "创作风格：" + painting?.paintType
            binding.tvCc.text = "创作尺寸：" + painting?.paintSize
            // Here paintUrl is a drawable resource id, not a URL. 0 is the fallback when the
            // parcel or its field is missing, which leaves the image view without a drawable.
            binding.imgPainting.setImageResource(painting?.paintUrl ?: 0)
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
        binding.imgCopy.setClickListener {
            ClipboardUtils.copyText(binding.tvInput.text)
        }
        // The create screen opens in edit mode from the same painting_id or painting_data extra.
        binding.tvRecreate.setClickListener { startActivity(Intent(this, CreatePaintingActivity::class.java).putExtras(intent)) }
    }
}
