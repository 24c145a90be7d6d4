// Stand-in for the carriers' one-click login SDK (closed, not served by any registry): it never
// reaches a carrier, so it always reports that one-click login is unavailable.
package onekey

import android.content.Context

object OneKeyLogin {
    class Result(val token: String?, val message: String)

    fun getToken(context: Context): Result = Result(null, "一键登录不可用，请使用验证码登录")
}
