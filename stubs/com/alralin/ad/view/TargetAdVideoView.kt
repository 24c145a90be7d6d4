// Stand-in for the closed ad SDK's video ad view: a cover image, a play icon and a player that
// the view's listener drives; reportState sends the playback state as a video_state_event.
package com.alralin.ad.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import org.json.JSONObject
import util.StatReporter

class TargetAdVideoView(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context, attrs, defStyle) {
    class Player {
        var isPlaying = false
            private set

        fun stop() {
            isPlaying = false
        }
    }

    val player = Player()
    val coverView = ImageView(context).also { addView(it) }
    val playIcon = ImageView(context).also { addView(it) }
    var isPrepared = false
    var hasError = false

    fun reportState(state: String) {
        StatReporter.sendEvent("video_state_event", JSONObject().put("state", state))
    }
}
