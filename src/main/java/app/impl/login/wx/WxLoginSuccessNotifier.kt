/*
 * Maps a WeChat access token and user profile into a LoginSuccess for the manager's callback, with
 * openid and unionid taken from the profile.
 */
package app.impl.login.wx

import oooO0OOOoo.data.WXAccessTokenBean
import oooO0OOOoo.data.WXUserInfoBean
import loginapi.LoginSuccess

class WxLoginSuccessNotifier(
    private val manager: WxLoginManager,
    private val accessToken: WXAccessTokenBean,
    private val userinfo: WXUserInfoBean
) {
    /**
     * Returns null if no callback is registered.
     */
    fun notifyCallback(): Unit? {
        return manager.callback?.invoke(
            LoginSuccess(
                accessToken.access_token,
                userinfo.openid,
                1,
                userinfo.unionid,
                userinfo.nickname,
                userinfo.headimgurl
            )
        )
    }
}
