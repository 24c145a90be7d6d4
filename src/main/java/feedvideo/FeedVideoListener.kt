/*
 * Relays player events to a TargetAdVideoView and an optional VideoAdCallback, and sets the view's
 * isPrepared and hasError flags that its click handler reads. onPrepared marks the view ready and
 * onRenderFirstFrame hides the cover and play icon. onCompletion stops playback and shows the icon
 * again. onError stops playback and flags the view so the next tap retries.
 */
package feedvideo

import adapi.VideoAdCallback
import android.view.View
import com.alralin.ad.view.TargetAdVideoView
import logging.AdLogger
import org.json.JSONObject
import util.StatReporter
import videoplayer.VideoListener

class FeedVideoListener(
    val videoView: TargetAdVideoView,
    val videoAdCallback: VideoAdCallback?,
    val autoPlay: Boolean
) : VideoListener {

    override fun onPrepared() {
        AdLogger.log(this, "video onPrepared")
        videoView.isPrepared = true
        videoAdCallback?.onVideoLoad()
    }

    override fun onCompletion() {
        AdLogger.log(this, "video onCompletion")
        videoAdCallback?.onVideoAdComplete()
        videoView.reportState("feed_over")
        // This method does not reset isPrepared, so the next tap on the view takes the
        // player.restart() path.
        videoView.player.stop()
        videoView.playIcon.visibility = View.VISIBLE
    }

    override fun onError(errorCode: Int, errorMessage: String?, throwable: Throwable?) {
        val jsonObject = JSONObject()
        jsonObject.put("state", "feed_error")
        StatReporter.sendEvent("video_state_event", jsonObject)
        // The throwable is not forwarded; the callback receives null in its place.
        videoAdCallback?.onVideoError(errorCode, errorMessage, null)
        videoView.player.stop()
        videoView.hasError = true
    }

    override fun onInfo(what: Int, extra: Int) {
    }

    override fun onVideoSizeChanged(width: Int, height: Int) {
    }

    override fun onDurationChange(currentPosition: Long) {
        videoAdCallback?.onProgressUpdate(currentPosition)
    }

    override fun onRenderFirstFrame() {
        AdLogger.log(this, "video onRenderFirstFrame")
        videoView.coverView.visibility = View.GONE
        videoView.playIcon.visibility = View.GONE
        videoAdCallback?.onVideoAdStartPlay()
        // autoPlay is the value captured when the view was built. With autoPlay false, a first tap
        // reports click_play, and this first frame then reports feed_play.
        if (autoPlay) {
            videoView.reportState("feed_auto_play")
        } else {
            videoView.reportState("feed_play")
        }
    }
}
