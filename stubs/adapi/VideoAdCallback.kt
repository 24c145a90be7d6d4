// Stand-in for the closed ad SDK's video-ad callback, which the host of an ad view implements.
package adapi

interface VideoAdCallback {
    fun onVideoLoad()
    fun onVideoAdStartPlay()
    fun onProgressUpdate(position: Long)
    fun onVideoAdComplete()
    fun onVideoError(code: Int, message: String?, extra: Throwable?)
    fun onVideoAdPaused() {}
    fun onVideoAdContinuePlay() {}
}
