/*
 * Stores a new painting request, sends it to the PAI text-to-image service and shows the returned
 * image. initParams reads the prompt, style and size from the intent. initData then fills the
 * labels and inserts the row, and the insert callback records the new id before calling generate,
 * so the request never starts without an id. On success the first image URL is written back to the
 * row through the view model and loaded with Glide on the UI thread, while errors are only logged.
 * The footer buttons copy the prompt, open the history or restart creation.
 */
package com.evvidex.aiwdzs.activity

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.bytedance.sdk.pai.PAIListener
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.Extra
import com.bytedance.sdk.pai.model.PAIResponse
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsReq
import com.bytedance.sdk.pai.model.PAIText2ImageCompletionsResp
import com.bytedance.sdk.pai.model.PAIText2ImageConfig
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityPaintingResultBinding
import com.evvidex.aiwdzs.entry.SizePaintingEntry
import com.evvidex.aiwdzs.viewModel.PaintingResultViewModel
import app.database.PaintingEntry
import extensions.setClickListener
import logging.logError

class PaintingResultActivity : BaseActivity<ActivityPaintingResultBinding>() {

    private var paintingContent: String = ""
    private var paintingType: String = ""
    /**
     * Stays -1 until the insert callback supplies the stored row's id, and generate's success
     * callback reads it.
     */
    private var paintingId: Long = -1
    private val viewModel: PaintingResultViewModel by viewModels()
    /**
     * Carries the width, height and proportion label. If the extra is missing it stays null, and
     * both the size label and the stored paintSize then get the text null.
     */
    private var sizeEntry: SizePaintingEntry? = null
    override fun createViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun initData() {
        AdManager.showHalfScreenAd("ad_painting_result_half", this@PaintingResultActivity, null)
        binding.icHead.title.text = "创作结果"
        binding.icHead.titleRight.text = "结果由AI生成"
        binding.tvInput.text = paintingContent
        binding.tvFg.text = "创作风格：" + paintingType
        binding.tvCc.text = "创作尺寸：" + sizeEntry?.proportion
        // The row is inserted before generation starts, with paintUrl null; the success callback
        // stores the image in it and shows the image.
        viewModel.insertPainting(
            PaintingEntry(
                id = 0,
                paintContent = paintingContent,
                paintType = paintingType,
                paintSize = sizeEntry?.proportion.toString(),
                paintUrl = null,
                status = 3,
                createTime = System.currentTimeMillis(),
                updateTime = System.currentTimeMillis()
            ), { paintingId = it; generate() })
    }

    /** Asks for the image once the row is stored, so that the result has its row to update. */
    private fun generate() {
        // The style comes first, then the user's description, then a fixed request sentence. All
        // three are joined into one string with only the punctuation in the literals between them.
        val describe =
            StringBuilder().apply { append("风格为:$paintingType。"); append("描述词为：$paintingContent");append("请生成一幅图") }.toString()
        logError("描述词   $describe")
        val config = PAIText2ImageConfig.Builder().apply {
            reqKey("high_aes_general_v21_L")
            width(sizeEntry?.width)
            height(sizeEntry?.height)
        }.build()
        val unlock = PAIUnlockModel.Builder("free").mediaConsumeId("").build()
        val pai = PAIText2ImageCompletionsReq.Builder().prompt(describe).config(config).build()
        PAISdk.service().text2ImageCompletions(unlock, pai, object : PAIListener<PAIResponse> {
            override fun onSuccess(data: PAIResponse?, logId: String?, extra: Extra?) {
                // Each step is null-safe. A missing payload, a payload of another type or an empty
                // imageUrls list all give a null resultUrl. In that case the row is left as
                // inserted, but Glide is still asked to load null.
                val payload = data?.payload as? PAIText2ImageCompletionsResp
                val resultUrl = payload?.imageUrls?.getOrNull(0)
                if (resultUrl != null) viewModel.updatePaintingStatus(paintingId.toInt(), 1, resultUrl)
                runOnUiThread {
                    // The callback can arrive after the user has left. Glide rejects a destroyed
                    // activity, so the load is skipped instead.
                    if (isDestroyed) return@runOnUiThread
                    Glide.with(this@PaintingResultActivity).load(resultUrl)
                        .into(binding.imgPainting)
                }
            }

            override fun onError(
                error: String?, code: Int, logId: String?, extra: Extra?
            ) {
                // Failures are only logged. The row keeps status 3 with no image, and the screen
                // shows nothing new.
                logError(error ?: "")
            }
        })
    }

    override fun initParams() {
        // orEmpty turns a missing prompt into an empty string, whereas toString on a missing type
        // below gives the text null.
        paintingContent = intent.getStringExtra("painting_content").orEmpty()
        paintingType = intent.getStringExtra("painting_type").toString()
        sizeEntry = intent.getParcelableExtra("painting_size")
        logError("描述  $paintingContent")
        logError("类型  $paintingType")
    }

    override fun initViews() {

    }

    override fun getContentView(): View = binding.root

    override fun initState() {

    }

    override fun initListeners() {
        binding.icHead.imgReturn.setClickListener { finish() }
        binding.tvMyPhoto.setClickListener {
            startActivity(
                Intent(
                    this@PaintingResultActivity, PaintingHistoryActivity::class.java
                )
            )
        }
        binding.imgCopy.setClickListener {
            // This copies the prompt as displayed, which is the text read from the intent.
            ClipboardUtils.copyText(binding.tvInput.text)
        }
        binding.tvRestart.setClickListener {
            // finish removes this result screen, so going back from the new create screen skips
            // it.
            startActivity(Intent(this@PaintingResultActivity, CreatePaintingActivity::class.java))
            finish()
        }
        binding.tvSave.setClickListener { }
    }
}
