/*
 * Receives the face swap service's answer for one FaceSwapActivity and turns it into either a
 * shown result or a failure state. A success takes the first returned base64 image and sends it
 * through asyncWriteManifest. Only a successful write with a local path is decoded and displayed;
 * every other outcome goes through reportError. Both UI paths are posted to the main thread and
 * skip a finishing or destroyed activity. This class writes the activity's processing, result and
 * retry fields directly.
 */
package com.bytedance.sdk.pai.core.widget.faceswap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.pai.IPAIService
import com.bytedance.sdk.pai.PAISdk
import com.bytedance.sdk.pai.model.PAIError
import com.bytedance.sdk.pai.model.PAIFaceSwapImageModel
import com.bytedance.sdk.pai.model.PAIManifestWriteRequest
import com.bytedance.sdk.pai.model.PAIManifestWriteResult
import com.bytedance.sdk.pai.model.PAIOthers
import com.bytedance.sdk.pai.utils.ImageUtils
import com.bytedance.sdk.pai.utils.MainThreadPoster

internal class GenerationCallback(private val activity: FaceSwapActivity) :
    IPAIService.IPAICallback<PAIFaceSwapImageModel> {

    override fun onSuccess(data: PAIFaceSwapImageModel, others: PAIOthers?) {
        handleImageModel(data, others)
    }

    override fun onError(error: PAIError) {
        reportError(error)
    }

    /**
     * A null model or an empty base64 list ends here without posting anything to the UI.
     */
    fun handleImageModel(data: PAIFaceSwapImageModel?, others: PAIOthers?) {
        val model = data ?: return
        val base64 = model.binaryDataBase64?.firstOrNull() ?: return
        PAISdk.service().asyncWriteManifest(PAIManifestWriteRequest().apply {
            binaryDataBase64 = base64
        }, object : IPAIService.IPAICallback<PAIManifestWriteResult> {
            override fun onSuccess(data: PAIManifestWriteResult, others: PAIOthers?) {
                // A write that is not successful, or has no local path, falls through to
                // reportError(null). With no code or subCode that is shown as an ordinary failure
                // with a regenerate option.
                data?.takeIf { it.isSuccess }?.let { result ->
                    result.localPath?.let { localPath ->
                        decodeAndShow(localPath)
                        return
                    }
                }
                reportError(null)
            }

            override fun onError(error: PAIError) {
                reportError(error)
            }
        })
    }

    /**
     * Decoding and saving happen on whatever thread delivers the manifest callback. Only the view
     * updates are posted to the main thread.
     */
    private fun decodeAndShow(localPath: String) {
        val bitmap = BitmapFactory.decodeFile(localPath)
        // The bitmap is passed to ImageUtils.saveBitmap with the current epoch milliseconds as its
        // name string.
        ImageUtils.saveBitmap(bitmap, System.currentTimeMillis().toString())
        MainThreadPoster.post {
            applyResult(activity, bitmap, localPath)
        }
    }

    private fun applyResult(activity: FaceSwapActivity, bitmap: Bitmap, localPath: String) {
        // The callback can arrive after the user has left, so a closing activity is left
        // untouched.
        if (activity.isFinishing || activity.isDestroyed) return
        activity.loadingAnimator.cancel()
        activity.processing = false
        activity.resultBitmap = bitmap
        activity.resultPath = localPath
        activity.resultRoundImage.setImageBitmap(bitmap)
        (activity.resultRoundImage.parent as? ViewGroup)?.let {
            val w = it.width
            val h = it.height
            val bw = bitmap.width
            val bh = bitmap.height
            if (bw > 0 && w > 0) {
                val imgW = activity.resultRoundImage
                val params = imgW.layoutParams
                // Picks the side to fill. In a 1000×1500 parent (aspect 0.67), an 800×600 bitmap
                // (1.33) is wider, so it fills the width and wraps its height. A 600×1200 bitmap
                // (0.5) fills the height instead.
                val parentAspect = w.toFloat() / h
                val bitmapAspect = bw.toFloat() / bh
                if (bitmapAspect > parentAspect) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                imgW.layoutParams = params
            }
        }
        activity.resultRoundImage.visibility = View.VISIBLE
        activity.resultRoundImage.post {
            activity.adjustResultMargin()
        }
        activity.progressView.visibility = View.GONE
        activity.titleText.visibility = View.VISIBLE
        activity.statusText.visibility = View.VISIBLE
        activity.progressText.text = "完成绘图"
    }

    private fun reportError(error: PAIError?) {
        MainThreadPoster.post {
            applyError(activity, error)
        }
    }

    /**
     * Each failure ends processing and shows the action button.
     */
    private fun applyError(activity: FaceSwapActivity, error: PAIError?) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.loadingAnimator.cancel()
        activity.processing = false
        activity.progressText.text = "绘图失败"
        // Error code -6 or either listed subCode switches on retry mode, so the action reads "返回"
        // and its click resets the screen. Any other error keeps "重新生成", whose click starts
        // generation again. Nothing here sets showingRetry back to false.
        val isNetworkError = error?.code == -6
        val isInvalidImage = isNetworkError || error?.subCode == "ACVI60102" || error?.subCode == "ACVI60208"
        if (isInvalidImage) activity.showingRetry = true
        activity.actionText.text = if (activity.showingRetry) "返回" else "重新生成"
        activity.hintText.text = if (activity.showingRetry) "生成失败\n上传图片不符合规范，请重新上传" else "生成失败"
        activity.progressView.visibility = View.GONE
        activity.actionText.visibility = View.VISIBLE
        activity.placeholderView.visibility = View.VISIBLE
    }
}
