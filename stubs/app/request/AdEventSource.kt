// Stand-in for the closed video engine's DNS request, whose result messages ad.bid.AppContext
// (mode 3) hands to the request's listener unless it was cancelled.
package app.request

import app.playercallbacks.Listener

class AdEventSource(@JvmField var callback: Listener?) {
    @JvmField
    var cancelled = false

    @JvmField
    var finished = false

    fun finish() {
        finished = true
    }
}
