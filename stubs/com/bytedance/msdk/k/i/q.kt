// Stand-in for the closed GroMore ad SDK's logger (obfuscated name kept): writes to logcat.
package com.bytedance.msdk.k.i

import android.util.Log

object q {
    @JvmStatic
    fun k(tag: String, message: String) {
        Log.d(tag, message)
    }
}
