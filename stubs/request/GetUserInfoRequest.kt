// Stand-in for the QQ Connect SDK's user-info request (see com/tencent/tauth/Tencent.kt): QQ's
// server is out of reach here, so the request reports an error.
package request

import android.content.Context
import android.os.Bundle
import com.tencent.connect.auth.QQToken
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

class GetUserInfoRequest(
    val token: QQToken,
    val context: Context,
    val path: String,
    val params: Bundle,
    val method: String,
    val listener: IUiListener,
) : Runnable {
    override fun run() = listener.onError(UiError(-1, "QQ服务不可用: $path", null))
}
