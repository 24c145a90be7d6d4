// Stand-in for the closed PAI SDK's context holder of its bid ads: the SDK's context and a
// main-thread handler.
package app.context

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.pai.utils.AppContextProvider

object ContextProvider {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getContext() = AppContextProvider.getContext()
}
