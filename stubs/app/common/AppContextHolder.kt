// Stand-in for the QQ Connect SDK's global context (closed): set when the SDK is created. It is
// the one context of SdkGlobals, which the SDK's other pieces read.
package app.common

import android.content.Context

object AppContextHolder {
    @JvmStatic
    var context: Context?
        get() = SdkGlobals.appContext
        set(value) {
            SdkGlobals.appContext = value
        }
}
