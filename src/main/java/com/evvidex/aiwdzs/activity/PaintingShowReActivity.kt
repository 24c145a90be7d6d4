/*
 * Shows the details of one painting: its prompt, style, size and image. With a painting_id extra,
 * a database query is observed and every delivered PaintingEntry refills the views, with the image
 * loaded by Glide. Otherwise a parcelled PaintingBean from painting_data fills the views once, and
 * its image comes from a drawable resource. The listeners work on whatever the views hold at the
 * time: copy takes the prompt text, and save exports the ImageView's current drawable.
 */
package com.evvidex.aiwdzs.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.dream.baselib.base.BaseActivity
import com.dream.baselib.base.BaseViewModel
import com.dream.common.adn.AdManager
import com.evvidex.aiwdzs.databinding.ActivityPaintingReShowBinding
import com.evvidex.aiwdzs.entry.PaintingBean
import com.evvidex.aiwdzs.viewModel.PaintingShowViewModel
import app.database.PaintingEntry
import viewext.setSingleClickListener

class PaintingShowReActivity : BaseActivity<ActivityPaintingReShowBinding>() {

    /**
     * Passed to setImageResource when the parcelled bean or its paintUrl is null.
     */
    companion object{
        const val DEFAULT_VALUE:Int = 0
    }

    /**
     * Stays -1 unless painting_id is present. -1 is also what getIntExtra returns when the extra
     * has no int value.
     */
    private var paintingId:Int = -1
    private val viewModel by viewModels<PaintingShowViewModel>()
    /**
     * Latest PaintingEntry delivered by the observed query; null before the first delivery.
     */
    private var paintingListener:PaintingEntry? = null
    /**
     * Filled only on the painting_data path. There paintUrl is an Int used as a drawable resource
     * id rather than something Glide loads.
     */
    private var painting:PaintingBean? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun initData() { }
    override fun initObserver() { }

    override fun initPermission() {}
    override fun initView() {
        AdManager.showHalfScreenAd("ad_painting_example_half", this, null)

        mBinding.apply {
            icHead.title.text = "创作详情"
            icHead.titleRight.text = "结果由AI生成"
        }

        // painting_id wins when both extras are present. With neither extra, the views keep their
        // layout contents.
        if(intent.hasExtra("painting_id")){
            paintingId = intent.getIntExtra("painting_id",-1)
            val paints = viewModel.getPaintingById(paintingId)
            // The activity is the lifecycle owner, so the views are refilled on each delivery
            // while it is started, and the observer is removed when it is destroyed.
            paints.observe(this) {
                paintingListener = it
                mBinding.apply {
                    tvInput.text = it?.paintContent
                    tvFg.text = "创作风格：" + it?.paintType
                    tvCc.text = "创作尺寸：" + it?.paintSize
                    // The stored paintUrl is the generated image file.
                    Glide.with(this@PaintingShowReActivity).load(it?.paintUrl).into(imgPainting)
                }
            }
        }else{
            if(intent.hasExtra("painting_data")){
                painting = intent.getParcelableExtra("painting_data")

                mBinding.apply {
                    tvInput.text = painting?.paintContent
                    tvFg.text = "创作风格：" + painting?.paintType
                    tvCc.text = "创作尺寸：" + painting?.paintSize
                    imgPainting.setImageResource(painting?.paintUrl?:DEFAULT_VALUE)
                }
            }
        }
    }

    override fun getRootView(): View = mBinding.root

    override fun initListener() {

        this.mBinding.apply {
            // The back arrow only closes this screen.
            icHead.imgReturn.setSingleClickListener(onSingleClick = {
                finish()
            })
            // Copies whatever tvInput shows, from either path, under a null clip label.
            imgCopy.setSingleClickListener(onSingleClick = {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, tvInput.text))
                Toast.makeText(this@PaintingShowReActivity, "复制成功", Toast.LENGTH_SHORT).show()
            })
            // Recreate closes this screen.
            tvRecreate.setSingleClickListener(onSingleClick = {
                finish()
            })
            // Save writes the shown image to the gallery; the scan of the new entry reports back
            // with the saved toast.
            tvSave.setSingleClickListener(onSingleClick = {
                val image = imgPainting.drawable?.toBitmap() ?: return@setSingleClickListener
                val values = ContentValues().apply {
                    // The millisecond timestamp gives each save its own display name, as
                    // painting_<millis>.png.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "painting_${System.currentTimeMillis()}.png")
                    // This type matches the PNG the bitmap is compressed to and the type handed to
                    // the scan. PNG is lossless, so the quality of 100 has no effect. With no
                    // drawable, or a null insert result, the click does nothing and no toast
                    // appears.
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                }
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return@setSingleClickListener
                contentResolver.openOutputStream(uri)?.use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
                MediaScannerConnection.scanFile(this@PaintingShowReActivity, arrayOf(uri.toString()), arrayOf("image/png"),
                    MediaScanCompletionListener(this@PaintingShowReActivity, 0))
            })
        }
    }
}
