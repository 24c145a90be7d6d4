/*
 * Holds the WeChat login config and the success callback that notifiers invoke, with one shared
 * WeChat API handle in the companion.
 */
package app.impl.login.wx

import android.annotation.SuppressLint
import com.tencent.mm.opensdk.openapi.IWXAPI
import loginapi.LoginSuccess
import loginapi.WxLoginConfig

class WxLoginManager(val config : WxLoginConfig) {

    @SuppressLint("StaticFieldLeak")
    companion object {
        @SuppressLint("StaticFieldLeak")
        var api : IWXAPI? = null
    }


    var callback :((LoginSuccess)->Unit)? = null
}
