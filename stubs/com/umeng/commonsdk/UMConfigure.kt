// Stand-in for the Umeng analytics SDK (not served by any registry here): it records the
// pre-init arguments and sends nothing.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    var logEnabled = false
        private set
    var appKey: String? = null
        private set
    var channel: String? = null
        private set

    @JvmStatic
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    @JvmStatic
    fun preInit(context: Context, appKey: String, channel: String) {
        this.appKey = appKey
        this.channel = channel
    }
}
