// Stand-in for the QQ Connect SDK's OpenAPI helper (see com/tencent/tauth/Tencent.kt).
package qqapi

import android.os.Bundle
import com.tencent.connect.auth.QQToken

class OpenApi(val token: QQToken) {
    /** The parameters every OpenAPI call carries. */
    fun params(): Bundle = Bundle().apply {
        putString("access_token", token.accessToken)
        putString("oauth_consumer_key", token.appId)
        putString("openid", token.openId)
    }
}
