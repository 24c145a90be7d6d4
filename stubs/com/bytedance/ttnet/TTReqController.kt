// Stand-in for TTNet's request controller (closed SDK, no registry serves it). The app names only
// its two posted tasks; without the network library behind it they have no request to act on.
package com.bytedance.ttnet

class TTReqController {
    companion object {
        @JvmStatic
        fun oOooOęoOooOၑę(entry: Map.Entry<*, *>) {}

        @JvmStatic
        fun oOoooĚoOoooюĚ(controller: TTReqController) {}
    }
}
