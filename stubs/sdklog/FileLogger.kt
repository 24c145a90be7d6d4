// Stand-in for the QQ Connect SDK's log (see com/tencent/tauth/Tencent.kt).
package sdklog

import android.util.Log

object FileLogger {
    fun logInfo(tag: String, message: String) {
        Log.i(tag, message)
    }
}
