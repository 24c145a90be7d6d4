// Stand-in for the QQ Connect SDK's context check (closed SDK): a context is there to use.
package util

import android.content.Context

object ContextUtil {
    @JvmStatic
    fun isContextAvailable(context: Context?) = context != null
}
