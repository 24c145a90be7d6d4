// Stand-in for the short-drama SDK's bundled server-sent-events client (closed SDK, shaded OkHttp
// SSE): a source made from a request through a call factory.
package com.bytedance.sdk.djx.net.k3.sse

import com.bytedance.sdk.djx.net.k3.Call
import com.bytedance.sdk.djx.net.k3.Request

class EventSource(val request: Request, val call: Call?, val listener: EventSourceListener) {
    fun interface Factory {
        fun newEventSource(request: Request, listener: EventSourceListener): EventSource
    }
}

abstract class EventSourceListener

object EventSources {
    /** A source for [request] whose call [factory] makes. */
    @JvmStatic
    fun createEventSource(factory: Call.Factory?, request: Request, listener: EventSourceListener): EventSource =
        EventSource(request, factory?.newCall(request), listener)
}
