/*
 * Runs a face-swap screen: the user picks an image, the activity sends it with a template to
 * PAISdk's face swap service, and GenerationCallback writes the outcome back into this activity's
 * views and fields. start stores the template in PAIConfigHolder and onCreate reads it back, so
 * that holder is how the template reaches the screen. The flags hasSourceImage, sourceUri,
 * processing and showingRetry decide what each click does. resultBitmap and resultPath are filled
 * by GenerationCallback and read when saving. The companion holds static handlers that take the
 * activity and the clicked view.
 */
package com.bytedance.sdk.pai.core.widget.faceswap

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bytedance.sdk.djx.utils.thread.TTExecutor
import com.bytedance.sdk.djx.utils.thread.TTRunnable
import com.bytedance.sdk.djx.utils.thread.TTThreadPool
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.base.view.PAIRoundImageView
import com.bytedance.sdk.pai.interfaces.PAIFaceSwapBizType
import com.bytedance.sdk.pai.model.PAIFaceSwapRequest
import com.bytedance.sdk.pai.model.PAIFaceSwapTplCfg
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.utils.AppContextProvider
import com.bytedance.sdk.pai.utils.DimensionUtils
import com.bytedance.sdk.pai.utils.ImageUtils
import com.bytedance.sdk.pai.utils.MainThreadPoster
import java.io.File
import unnamed.PAIUtils

class FaceSwapActivity : Activity() {

    /**
     * Set by GenerationCallback.applyResult once a result is decoded; resultPath is the file
     * saveResult copies, and while it is null saving does nothing.
     */
    internal var resultBitmap: Bitmap? = null
    internal var resultPath: String? = null
    private var hasSourceImage = false
    private var sourceUri: Uri? = null
    /**
     * Guards against a second request: set before checkUnlockAndGenerate, and cleared by a refused
     * unlock, a result, an error or resetState.
     */
    internal var processing = false
    private var template: PAIFaceSwapTplCfg? = null
    /**
     * When true, the action button resets the screen instead of retrying; only applyError sets it,
     * and runGeneration and resetState clear it.
     */
    internal var showingRetry = false

    /**
     * The lazy lookups resolve on first access, which must come after setContentView in onCreate
     * or findViewById finds no view.
     */
    private val overlayView: View by lazy { findViewById(R.id.pai_home_activity_overlay) }
    internal val titleText: TextView by lazy { findViewById(R.id.pai_home_title) }
    internal val statusText: TextView by lazy { findViewById(R.id.pai_home_status_text) }
    internal val actionText: TextView by lazy { findViewById(R.id.pai_home_action) }
    private val contentView: View by lazy { findViewById(R.id.pai_home_content_panel) }
    private val resultPanel: View by lazy { findViewById(R.id.pai_home_preview_panel) }
    private val resultImageButton: ImageView by lazy { findViewById(R.id.pai_home_preview_image) }
    private val roundImageView: PAIRoundImageView by lazy {
        findViewById<PAIRoundImageView>(R.id.pai_home_preview_source_image)
    }
    private val loadingView: View by lazy { findViewById(R.id.pai_home_preview_loading) }
    private val resetView: View by lazy { findViewById(R.id.pai_home_preview_reset) }
    internal val progressText: TextView by lazy { findViewById(R.id.pai_home_preview_progress_text) }
    internal val progressView: View by lazy { findViewById(R.id.pai_home_preview_progress) }
    internal val placeholderView: View by lazy { findViewById(R.id.pai_home_preview_placeholder) }
    internal val resultRoundImage: PAIRoundImageView by lazy {
        findViewById<PAIRoundImageView>(R.id.pai_home_preview_result_image)
    }
    private val buttonText: TextView by lazy { findViewById(R.id.pai_home_pick_button_text) }
    internal val hintText: TextView by lazy { findViewById(R.id.pai_home_hint) }
    private val footerText: TextView by lazy { findViewById(R.id.pai_home_footer) }
    internal val loadingAnimator: LoadingAnimator by lazy { LoadingAnimator(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the layout is set, so the template is whatever start last stored in
        // PAIConfigHolder.
        template = PAIConfigHolder.getFaceSwapTemplateConfig()
        setContentView(R.layout.pai_home_faceswap_activity)

        // Each view gets its own listener numbered 0 to 6.
        findViewById<ImageView>(R.id.pai_home_back).setOnClickListener(FaceSwapActivityClickListener(this, 0))
        titleText.setOnClickListener(FaceSwapActivityClickListener(this, 1))
        statusText.setOnClickListener(FaceSwapActivityClickListener(this, 2))
        actionText.setOnClickListener(FaceSwapActivityClickListener(this, 3))
        overlayView.setOnClickListener(FaceSwapActivityClickListener(this, 4))
        contentView.setOnClickListener(FaceSwapActivityClickListener(this, 5))
        resultImageButton.setOnClickListener(FaceSwapActivityClickListener(this, 6))
    }

    /**
     * Uses request code 1, which onActivityResult checks before loading the chosen image.
     */
    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/jpg", "image/png", "image/bmp"))
        }
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 1)
    }

    /**
     * With no image picked this only shows a toast; otherwise the processing flag blocks a second
     * request while one is running.
     */
    private fun processOverlayClick() {
        if (hasSourceImage) {
            if (processing) {
                Toast.makeText(this, "正在处理中", Toast.LENGTH_SHORT).show()
                return
            }
            processing = true
            checkUnlockAndGenerate()
        } else {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result that arrives while the activity is finishing or destroyed,
        // leaves the screen as it was.
        if (resultCode != RESULT_OK || isFinishing || isDestroyed) return
        if (requestCode == 1) {
            data?.data?.let { uri ->
                runCatching {
                    Glide.with(this)
                        .load(uri)
                        .into(roundImageView)
                    hasSourceImage = true
                    sourceUri = uri
                    // Full alpha on the overlay marks that a source is chosen; resetState and
                    // onSeventhClick put it back to 0.4.
                    overlayView.alpha = 1f
                    resultPanel.visibility = View.VISIBLE
                    contentView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * If an unlock listener exists and blocks BIZ_TYPE_GENERATE, generation waits for the unlock
     * flow's callback (onUnlockResult); with no listener, or when it does not block, generation
     * starts at once.
     */
    private fun checkUnlockAndGenerate() {
        val unlockListener = PAIConfigHolder.getFaceSwapUnlockListener()
        val block = unlockListener?.takeIf { it.isBlock(PAIFaceSwapBizType.BIZ_TYPE_GENERATE) }?.let {
            unlockListener.unlockFlowStart(PAIFaceSwapBizType.BIZ_TYPE_GENERATE) { unlock, model ->
                onUnlockResult(this, unlock, model)
            }
            true
        } ?: false
        if (!block) runGeneration()
    }

    /**
     * Switches the preview to its progress state on the calling thread, then encodes and sends the
     * request on a TTExecutor worker, so no image work runs on the UI thread.
     */
    private fun runGeneration() {
        val uri = sourceUri ?: return
        showingRetry = false
        loadingView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        statusText.visibility = View.GONE
        titleText.visibility = View.GONE
        actionText.visibility = View.GONE
        placeholderView.visibility = View.GONE
        resetView.visibility = View.VISIBLE
        progressText.text = "正在生成..."
        loadingAnimator.start()

        TTExecutor.get().executeDefaultTask(object : TTRunnable() {
            override fun run() {
                val base64 = ImageUtils.encodeUriToBase64(this@FaceSwapActivity, uri)
                // The request carries two base64 images, the picked source first and then the
                // template's image, or an empty string when there is no template. The other
                // options come from the template's fields, and GenerationCallback reads the result
                // from binaryDataBase64 rather than a URL.
                val request = PAIFaceSwapRequest.Builder()
                    .binaryDataBase64(listOf(base64, template?.base64Tpl.orEmpty()))
                    .gpen(template?.gpen)
                    .skin(template?.skin)
                    .keepGlass(template?.isKeepGlass())
                    .logoInfo(template?.logoInfo)
                    .returnUrl(false)
                    .build()
                PAISdk.service().faceSwap(request, GenerationCallback(this@FaceSwapActivity))
            }
        })
    }

    private fun saveResult() {
        resultPath?.let { path ->
            TTThreadPool.newDefaultThreadPool().submit(Runnable {
                saveToAlbum(path)
            })
        }
    }

    /**
     * On Android Q and later the file goes through PAIUtils.saveToMediaStore. Earlier versions
     * copy it into Pictures/<package name>. Only a saved file is handed to the media scanner, and
     * success reaches the toast only if no step threw.
     */
    private fun saveToAlbum(path: String) {
        var success = false
        val context = AppContextProvider.getContext()
        val file = File(path)
        if (file.exists() && file.isFile) {
            try {
                var saved = false
                var scanPath = path
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saved = PAIUtils.saveToMediaStore(context, file)
                } else {
                    val galleryDir =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.packageName)
                    if (galleryDir.exists() || galleryDir.mkdirs()) {
                        val target = File(galleryDir, file.name)
                        try {
                            // copyTo does not overwrite by default, so saving the same file name a
                            // second time throws, the error is printed, and the save is reported
                            // as failed.
                            file.copyTo(target)
                            scanPath = target.path
                            saved = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                if (saved) {
                    // On Q and later scanPath is still the source path, since no copy was made
                    // there.
                    MediaScannerConnection.scanFile(context, arrayOf(scanPath), arrayOf("image/*")) { _, _ -> }
                }
                success = saved
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        MainThreadPoster.post { showSaveToast(success) }
    }

    private fun showSaveToast(success: Boolean) {
        if (success) {
            Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show()
            showStatus("success")
        } else {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show()
            showStatus("fail_permission")
        }
    }

    /**
     * Puts the screen back to its first state, with no source, no running request and no retry
     * mode, and clears the source preview image.
     */
    private fun resetState() {
        hasSourceImage = false
        sourceUri = null
        processing = false
        showingRetry = false
        resultPanel.visibility = View.GONE
        contentView.visibility = View.VISIBLE
        loadingView.visibility = View.VISIBLE
        resetView.visibility = View.GONE
        actionText.visibility = View.GONE
        progressText.text = "AI写真"
        overlayView.alpha = 0.4f
        roundImageView.setImageResource(android.R.color.transparent)
    }

    private fun showStatus(status: String) {
    }

    /**
     * Worked example: if the footer's top is 1300 px on screen, the result image's top is 400 px
     * and its height is 800 px, distance is 100. With dpToPx(570f) at 1140 px, topMargin becomes
     * 1040. It must run after layout, which is why applyResult posts it to the image view.
     */
    internal fun adjustResultMargin() {
        val viewXy = IntArray(2)
        val targetXy = IntArray(2)
        resultRoundImage.getLocationOnScreen(viewXy)
        footerText.getLocationOnScreen(targetXy)
        val distance = targetXy[1] - viewXy[1] - resultRoundImage.height
        val margin = footerText.layoutParams as ViewGroup.MarginLayoutParams
        margin.topMargin = DimensionUtils.dpToPx(570f) - distance
        footerText.layoutParams = margin
    }

    companion object {
        @JvmStatic
        fun onCloseClick(activity: FaceSwapActivity, view: View?) = activity.finish()

        @JvmStatic
        fun onSecondClick(activity: FaceSwapActivity, view: View?) = activity.finish()

        @JvmStatic
        fun onThirdClick(activity: FaceSwapActivity, view: View?) = activity.saveResult()

        @JvmStatic
        fun onFourthClick(activity: FaceSwapActivity, view: View?) = with(activity) {
            if (showingRetry) {
                resetState()
            } else {
                if (processing) {
                    Toast.makeText(this, "正在处理中", Toast.LENGTH_SHORT).show()
                } else {
                    processing = true
                    checkUnlockAndGenerate()
                }
            }
        }

        @JvmStatic
        fun onFifthClick(activity: FaceSwapActivity, view: View?) = activity.processOverlayClick()

        @JvmStatic
        fun onSixthClick(activity: FaceSwapActivity, view: View?) = activity.pickImage()

        @JvmStatic
        fun onSeventhClick(activity: FaceSwapActivity, view: View?) = with(activity) {
            resultPanel.visibility = View.GONE
            contentView.visibility = View.VISIBLE
            hasSourceImage = false
            overlayView.alpha = 0.4f
            sourceUri = null
        }

        /** The unlock answer: generation starts when unlocked, else processing ends. */
        @JvmStatic
        fun onUnlockResult(activity: FaceSwapActivity?, unlock: Boolean?, model: PAIUnlockModel?) {
            if (unlock == true) activity?.runGeneration() else activity?.processing = false
        }

        fun start(activity: Context, template: PAIFaceSwapTplCfg) {
            // The template travels through PAIConfigHolder, not the intent, so it must be stored
            // before startActivity creates the screen.
            val intent = Intent(activity, FaceSwapActivity::class.java)
            PAIConfigHolder.setFaceSwapTemplateConfig(template)
            activity.startActivity(intent)
        }
    }
}
