// Stand-in for the closed ad download SDK's logger (obfuscated name kept): writes to logcat.
package com.ss.android.paidownloadlib.utils

import android.util.Log

class o {
    fun a(tag: String, message: String, extra: String) {
        Log.d(tag, "$message $extra")
    }
}
