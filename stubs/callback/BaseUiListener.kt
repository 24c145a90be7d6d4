// Stand-in for the QQ Connect SDK's base listener (see com/tencent/tauth/Tencent.kt): a result
// goes to handleComplete; an error or cancel hands it null.
package callback

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

abstract class BaseUiListener : IUiListener {
    abstract fun handleComplete(data: Any?)

    override fun onComplete(response: Any?) = handleComplete(response)

    override fun onError(error: UiError) = handleComplete(null)

    override fun onCancel() = handleComplete(null)
}
