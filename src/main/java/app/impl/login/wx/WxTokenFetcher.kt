/*
 * Completes WeChat login from an authorization code by exchanging it for an access token, fetching
 * the profile with that token, and reporting success on the main thread.
 */
package app.impl.login.wx

import com.dream.baselib.network.NetworkClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import wxapi.WxApiService

class WxTokenFetcher(
    private val manager: WxLoginManager,
    private val code: String
) {
    suspend fun fetch(scope: CoroutineScope): Unit? {
        val wxApiService = NetworkClient.getApiService("wxapi_key", WxApiService::class.java)
        // The two service calls suspend in order, since the profile request needs this token.
        val accessToken = wxApiService.getAccessToken(
            manager.config.appId,
            manager.config.appSecret,
            code, "authorization_code")
        val wxApiService1 =
            NetworkClient.getApiService("wxapi_key", WxApiService::class.java)
        // access_token must be non-null here.
        val userInfo = wxApiService1.getUserInfo(accessToken.access_token!!, manager.config.appId)
        // Callbacks always run on the main thread.
        return withContext(Dispatchers.Main) {
            WxLoginSuccessNotifier(
                manager,
                accessToken,
                userInfo
            ).notifyCallback()
        }
    }

}
