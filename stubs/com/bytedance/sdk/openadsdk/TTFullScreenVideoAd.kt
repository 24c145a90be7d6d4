// Stand-in for the closed Pangle ad SDK's full-screen video ad: only its interaction listener.
package com.bytedance.sdk.openadsdk

interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }
}
