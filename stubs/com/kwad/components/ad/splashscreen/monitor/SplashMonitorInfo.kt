// Stand-in for the closed Kuaishou ad SDK's splash monitor record: holds its status.
package com.kwad.components.ad.splashscreen.monitor

class SplashMonitorInfo {
    var status = 0
        private set

    fun setStatus(status: Int): SplashMonitorInfo = apply { this.status = status }
}
