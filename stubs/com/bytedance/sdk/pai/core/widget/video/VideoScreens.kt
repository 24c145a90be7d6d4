// Plain stand-ins for the closed PAI SDK's template-video screen, video detail screen and video
// player helper: nothing in this app opens them and no caller tells what their controls do, so
// each handler that the SDK's own dispatchers (VideoGene*, VideoDetail*, VideoDispatch*) call is
// here and does nothing; the template tasks keep the bitmap and template they are handed.
package com.bytedance.sdk.pai.core.widget.video

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.bytedance.sdk.pai.model.PAIUnlockModel
import com.bytedance.sdk.pai.model.video.PAIVideoTplCfg

class VideoGeneActivity : Activity() {
    var tplBitmap: Bitmap? = null
    var tplCfg: PAIVideoTplCfg? = null

    companion object {
        @JvmStatic fun onFirstClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onSecondClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onThirdClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onFourthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onFifthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onSixthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onSeventhClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onEighthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onNinthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onTenthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onEleventhClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onTwelfthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onThirteenthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onFourteenthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onFifteenthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onSixteenthClick(activity: VideoGeneActivity, view: View?) {}
        @JvmStatic fun onFirstUnlockConfirm(activity: VideoGeneActivity, unlock: Boolean?, model: PAIUnlockModel?) {}
        @JvmStatic fun onSecondUnlockConfirm(activity: VideoGeneActivity, unlock: Boolean?, model: PAIUnlockModel?) {}
    }
}

object `VideoGeneActivity$FirstTplTask` {
    @JvmStatic
    fun applyTplBitmap(activity: VideoGeneActivity, bitmap: Bitmap?, cfg: PAIVideoTplCfg?) {
        activity.tplBitmap = bitmap
        activity.tplCfg = cfg
    }
}

object `VideoGeneActivity$SecondTplTask` {
    @JvmStatic
    fun applyTplBitmap(activity: VideoGeneActivity, bitmap: Bitmap?, cfg: PAIVideoTplCfg?) =
        `VideoGeneActivity$FirstTplTask`.applyTplBitmap(activity, bitmap, cfg)
}

class VideoDetailActivity : Activity() {
    companion object {
        @JvmStatic fun onFirstClick(activity: VideoDetailActivity, view: View?) {}
        @JvmStatic fun onSecondClick(activity: VideoDetailActivity, view: View?) {}
    }
}

class VideoPlayerHelper {
    companion object {
        @JvmStatic fun onFirstClick(helper: VideoPlayerHelper, view: View?) {}
        @JvmStatic fun onSecondClick(helper: VideoPlayerHelper, view: View?) {}
        @JvmStatic fun runFirstTask(helper: VideoPlayerHelper) {}
        @JvmStatic fun runSecondTask(helper: VideoPlayerHelper) {}
        @JvmStatic fun runThirdTask(helper: VideoPlayerHelper) {}
    }
}
