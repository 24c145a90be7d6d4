// Stand-in for the closed ad SDK's video ad view: a cover image, a play icon and a player that
// the view's listener drives; reportState sends the playback state as a video_state_event.
// The player plays nothing: it keeps the URL, the listener and the play state.
package com.alralin.ad.view

import adapi.VideoAdCallback
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.pai.idl.model.Creative
import org.json.JSONObject
import util.StatReporter
import videoplayer.VideoListener

class TargetAdVideoView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {
    inner class Player {
        var isPlaying = false
            private set
        private var url: String? = null
        private var listener: VideoListener? = null
        val isPrepared get() = this@TargetAdVideoView.isPrepared

        fun setUrl(url: String, key: String) {
            this.url = url
        }

        fun setVideoListener(listener: VideoListener) {
            this.listener = listener
        }

        fun play() {
            isPlaying = true
        }

        fun restart() = play()

        fun retry() = play()

        fun pause() {
            isPlaying = false
        }

        fun stop() {
            isPlaying = false
        }
    }

    val player = Player()
    val coverView = ImageView(context).also { addView(it) }
    val playIcon = ImageView(context).also { addView(it) }
    var isPrepared = false
    var hasError = false
    var muted = false
    var autoPlay = true
    var callback: VideoAdCallback? = null
    var trackingEvents: List<Creative.TrackingEvent>? = null

    fun setMute(muted: Boolean) {
        this.muted = muted
    }

    fun reportState(state: String) {
        StatReporter.sendEvent("video_state_event", JSONObject().put("state", state))
    }
}
