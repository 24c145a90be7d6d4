/*
 * Only state 1 hides the button; every other value, including ones outside 0–4, shows it. It
 * changes a view, so it must run on the UI thread.
 */
package com.evvidex.aiwdzs.activity

import android.view.View

/**
 * Refreshes the play button of VideoResultActivity2 for a player state: 0 READY, 2 ENDED, 3 IDLE and
 * 4 ERROR show it, 1 BUFFERING hides it.
 */
class PlayerStateRunnable(private val activity: VideoResultActivity2, private val state: Int) : Runnable {
    override fun run() {
        activity.binding.ivPlayBtn.visibility = if (state == 1) View.GONE else View.VISIBLE
    }
}
