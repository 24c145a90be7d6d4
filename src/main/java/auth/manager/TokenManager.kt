/*
 * Keeps a lazily created singleton that owns its own API client for token calls and stores tokens.
 * refreshToken marks a refresh as in progress and delegates to RefreshTokenCoroutine. On a 401
 * with storeType 0, that calls devLogin. Both success paths end in saveTokens, which writes the
 * tokens, user info and login type and clears isUnauthorized. clearTokens undoes this, and the
 * login type becomes -1.
 */
package auth.manager

import app.api.AuthApi
import oooO0OOOoo.data.TokenRequest
import oooO0OOOoo.data.TokenResponse
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.NetworkConfig
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.ConnectionState
import com.dream.baselib.utils.DeviceUtils
import com.dream.baselib.utils.LoginIdUtils
import com.dream.common.utils.CommonUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import logging.Logger
import app.login.util.LoginHelper
import retrofit2.Response
import java.util.concurrent.atomic.AtomicBoolean

class TokenManager {

    companion object {
        private var instance: TokenManager? = null

        @Synchronized
        fun getInstance(): TokenManager = instance ?: TokenManager().also { instance = it }




        fun clearTokens() {
            // Both removals are skipped when cachedHashBytes is null.
            ConnectionState.cachedHashBytes?.edit()?.remove("token")?.apply()
            ConnectionState.cachedHashBytes?.edit()?.remove("refresh_token")?.apply()
            AppKeyValueStore.remove("user_info")
            // -1 stands apart from the storeType values written by saveTokens.
            AppKeyValueStore.putInt(-1, "LOGIN_TYPE")

        }
    }

    /**
     * Shared with RefreshTokenCoroutine. The mutex is not reentrant, so devLogin, which runs under
     * it, must not lock it again.
     */
    val mutex = Mutex()
    val apiService: AuthApi

    val isRefreshing = AtomicBoolean(false)
    val isUnauthorized = AtomicBoolean(false)

    /** The access token, or null before any login. */
    val token: String? get() = ConnectionState.getString("token", null)

    /** Refreshes the access token (one refresh at a time). */
    suspend fun refreshToken(): TokenResult = coroutineScope {
        // Set before the lock is requested, so the flag is true while the call waits on the mutex.
        isRefreshing.set(true)
        RefreshTokenCoroutine(this@TokenManager).run { this@coroutineScope.invoke() }
    }

    init {
        NetworkClient.register(
            false,
            "refresh_key",
            NetworkConfig.baseUrl,
            { }
        )
        // Looked up under the same key registered just above.
        apiService = NetworkClient.getApiService("refresh_key", AuthApi::class.java)
    }







    /**
     * The query map carries the grant type, encoded login id and scope. The body carries a
     * signature over dataStr, the hex-encoded android_id, the same timestamp and the type
     * DEVICE_NUM.
     */
    suspend fun devLogin(): TokenResult {

        val param = buildMap {
            put("grant_type", "app")
            put("loginId", LoginIdUtils.encode(
                AppConfigUtils.deviceId()
            ))
            put("scope", "user")
        }
        // One timestamp goes into both the signed string and the request.
        val timeStamp = System.currentTimeMillis()
        // Signed payload: login type, hashed app id, encoded login id and timestamp
        val dataStr =
            "type=DEVICE_NUM" + "appId=${
                CommonUtils.hash(
                    AppConfigUtils.deviceId()
                )
            }" + "loginId=${
                LoginIdUtils.encode(
                    AppConfigUtils.deviceId()
                )
            }" + "timeStamp=" + "$timeStamp"

        val sign = DeviceUtils.sign(dataStr)
        val tokenRequest = TokenRequest(
            sign,
            null,
            DeviceUtils.encodeHex(AppKeyValueStore.getString("android_id")),
            null,
            null,
            timeStamp,
            "DEVICE_NUM"
        )
        val response: Response<BaseResponse<TokenResponse>> = apiService.loginByDevice(param, tokenRequest)
        val body =
            response.body()
        // A failed HTTP status falls through to the code-based error. A successful status with a
        // missing or unsuccessful body returns the body error.
        if (response.isSuccessful) {

            if (body != null && body.isSuccess
            )  {
                Logger.logDebugWithTag("TokenManager", "Success:  " )
                val data = body.data!!

                saveTokens(data,LoginHelper.storeType)
               return  Success(data.access_token)
            } else {
               return TokenError("刷新token body错误")
            }
        }
        return TokenError(("Dev Login failed: ${response.code()}"))



    }



    fun saveTokens(requestDevLogin: TokenResponse, type: Int) {
        requestDevLogin.access_token.let { ConnectionState.putString("token", it) }
        requestDevLogin.refresh_token.let {
            ConnectionState.putString(
                "refresh_token",
                it
            )
        }
        // A null user_info leaves any earlier stored value in place.
        requestDevLogin.user_info?.let { AppKeyValueStore.putObject(it, "user_info") }
        AppKeyValueStore.putInt(type, "LOGIN_TYPE")
        // Resets the flag set by a 401 once new tokens are stored.
        isUnauthorized.set(false)
    }


}
