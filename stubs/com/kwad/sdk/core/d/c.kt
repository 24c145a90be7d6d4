// Stand-in for the closed Kuaishou ad SDK's logger (obfuscated name kept): writes to logcat.
package com.kwad.sdk.core.d

import android.util.Log

object c {
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
