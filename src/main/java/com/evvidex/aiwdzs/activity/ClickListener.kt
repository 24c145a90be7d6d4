/*
 * Each click reads isPlaying at that moment: false leads to play(), true to pause(). Repeated
 * clicks therefore alternate.
 */
package com.evvidex.aiwdzs.activity

import android.view.View

/** Play/pause of VideoResultActivity2: code 0 is the play button, 1 the video area; both toggle. */
class ClickListener(private val activity: VideoResultActivity2, private val code: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val player = activity.player
        if (player.isPlaying) player.pause() else player.play()
    }
}
