// Stand-in for the closed PAI SDK's video playback helper: plays a generated video in a
// VideoView; its three buttons (VideoHandlerClickListener 0, 1, 2) toggle playback, play again
// from the start and save the video to the album, the last behind the host's unlock gate for
// PAIVideoBizType.BIZ_TYPE_VIDEO_DOWNLOAD (none unless the host sets one).
package com.bytedance.sdk.pai.core.widget.video

import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import android.widget.VideoView
import com.bytedance.sdk.pai.interfaces.PAIVideoBizType
import com.bytedance.sdk.pai.interfaces.UnlockCallback
import com.bytedance.sdk.pai.model.PAIUnlockModel
import java.io.File

/** The host's gate for paid video steps. */
interface IPAIVideoUnlockListener {
    fun isBlock(bizType: PAIVideoBizType): Boolean

    fun unlockFlowStart(bizType: PAIVideoBizType, callback: UnlockCallback)
}

class VideoPlaybackHelper(
    private val videoView: VideoView,
    private val video: File,
    private val unlockListener: IPAIVideoUnlockListener? = null
) {
    init {
        videoView.setVideoPath(video.absolutePath)
    }

    /** Sets the three buttons' listeners. */
    fun bind(playPause: View, replay: View, save: View) {
        playPause.setOnClickListener(VideoHandlerClickListener(this, 0))
        replay.setOnClickListener(VideoHandlerClickListener(this, 1))
        save.setOnClickListener(VideoHandlerClickListener(this, 2))
    }

    private fun save() {
        val context = videoView.context
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, video.name)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/" + context.packageName)
        }
        val saved = runCatching {
            val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)!!
            context.contentResolver.openOutputStream(uri)!!.use { out -> video.inputStream().use { it.copyTo(out) } }
        }.isSuccess
        Toast.makeText(context, if (saved) "视频已保存到相册" else "视频保存失败", Toast.LENGTH_SHORT).show()
    }

    companion object {
        @JvmStatic
        fun onFirstClick(helper: VideoPlaybackHelper, view: View?) = with(helper.videoView) {
            if (isPlaying) pause() else start()
        }

        @JvmStatic
        fun onSecondClick(helper: VideoPlaybackHelper, view: View?) = with(helper.videoView) {
            seekTo(0)
            start()
        }

        @JvmStatic
        fun onThirdClick(helper: VideoPlaybackHelper, view: View?) {
            val gate = helper.unlockListener?.takeIf { it.isBlock(PAIVideoBizType.BIZ_TYPE_VIDEO_DOWNLOAD) }
            if (gate == null) {
                helper.save()
            } else {
                gate.unlockFlowStart(PAIVideoBizType.BIZ_TYPE_VIDEO_DOWNLOAD) { ok, model -> handleUnlockConfirm(helper, ok, model) }
            }
        }

        /** The unlock answer for saving: the video is saved only when unlocked. */
        @JvmStatic
        fun handleUnlockConfirm(helper: VideoPlaybackHelper?, isSuccess: Boolean?, model: PAIUnlockModel?) {
            if (isSuccess == true) helper?.save()
        }
    }
}
