// Stand-in for the QQ Connect SDK's global context (closed): set when the SDK is created.
package app.common

import android.content.Context

object AppContextHolder {
    @JvmStatic
    var context: Context? = null
}
