/*
 * Checks that the adapter turns the event arrays sent by the callers into listener calls. Each
 * send on the full-screen caller reaches the matching listener method, in order. An event from the
 * request caller reaches no listener method, and that caller's custom event is checked key by key
 * through a lambda that records the array.
 */
package com.bytedance.sdk.openadsdk

import android.util.SparseArray
import com.bytedance.sdk.openadsdk.ad.bridge.request.AdEventCaller
import com.bytedance.sdk.openadsdk.fullscreen.event.FullScreenVideoEventCaller
import com.bytedance.sdk.openadsdk.fullscreen.listener.FullScreenVideoAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FullScreenVideoBridgeTest {

    /** The adapter implements the raw Function that the Java callers take. */
    @Suppress("UNCHECKED_CAST")
    private fun bridge(listener: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener) =
        FullScreenVideoAdapter(listener) as java.util.function.Function<SparseArray<Any>, Any>

    @Test
    fun eachSentEventReachesItsListenerMethod() {
        val calls = mutableListOf<String>()
        val listener = object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() { calls += "show" }
            override fun onAdVideoBarClick() { calls += "bar" }
            override fun onAdClose() { calls += "close" }
            override fun onVideoComplete() { calls += "complete" }
            override fun onSkippedVideo() { calls += "skip" }
        }
        val caller = FullScreenVideoEventCaller(bridge(listener))
        // Five sends give five calls in the same order. The close is sent last so the order check
        // also covers it.
        caller.sendShow(); caller.sendVideoBarClick(); caller.sendVideoComplete(); caller.sendSkippedVideo(); caller.sendClose()
        assertEquals(listOf("show", "bar", "complete", "skip", "close"), calls)

        // The request bridge's ids (1211xx) are not full-screen events: the listener is not called.
        AdEventCaller(bridge(listener)).sendShow()
        assertEquals(5, calls.size)
        var sent: SparseArray<Any>? = null
        // The recording lambda returns null as the reply. The custom event puts 121106 under key
        // -99999987, true under key 0 and "tap" under key 4. The values 2, "video" and 1 are not
        // checked here.
        AdEventCaller { sent = it; null }.sendCustomEvent(true, 2, "video", 1, "tap")
        assertEquals(listOf<Any?>(121106, true, "tap"), listOf(sent!![-99999987], sent!![0], sent!![4]))
    }
}
