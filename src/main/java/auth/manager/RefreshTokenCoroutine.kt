/*
 * Runs one token refresh as a suspending operator called on a CoroutineScope: it reads the stored
 * refresh token, calls the auth API and turns the HTTP outcome into a TokenResult. All shared
 * state lives on the TokenManager passed in. Its mutex lets only one refresh run at a time, and
 * isUnauthorized records a 401. isRefreshing is set true by TokenManager.refreshToken before this
 * runs and is cleared here on every outcome.
 */
package auth.manager

import oooO0OOOoo.data.TokenResponse
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import logging.Logger
import app.login.util.LoginHelper
import retrofit2.Response

// Refreshes the access token while holding the manager's mutex; a 401 falls back to device login or logs out.
class RefreshTokenCoroutine (private val self : TokenManager){
    /**
     * The lock is held across the network call and any device-login fallback, so a second refresh
     * waits for the first to finish.
     */
    suspend operator fun CoroutineScope.invoke(): TokenResult = self.mutex.withLock {
        try {
            Logger.logDebugWithTag("TokenManager", "refreshTokenSync:  " )
            // A missing refresh token becomes the empty string, and the request is still sent.
            val refreshToken = ConnectionState.getString("refresh_token", "") ?: ""
            val response: Response<BaseResponse<TokenResponse>> =
                self.apiService.refreshToken(grantType = "refresh_token", scope = "user", refreshToken = refreshToken)


            if (response.isSuccessful) {
                val body =
                    response.body()
                if (body != null && body.isSuccess
                )  {
                    Logger.logDebugWithTag("TokenManager", "Success:  " )
                    // If data is null, the !! throws, and the catch below turns it into a
                    // TokenError.
                    val data = response.body()!!.data!!

                    self.saveTokens(data, LoginHelper.storeType)
                    Success(data.access_token)
                } else {
                    TokenError("刷新token body错误")
                }
            } else {

                if (response.code() == 401) {
                    self.isUnauthorized.set(true)
                    Logger.logDebugWithTag("TokenManager", "401:  " )
                    // With storeType 0, the result of devLogin becomes this call's result. Any
                    // other type clears the stored tokens and posts a logout event.
                    if (LoginHelper.storeType == 0) {
                        self.devLogin()
                    } else {
                        TokenManager.clearTokens()
                        AppConfigUtils.post(
                            LogoutEvent(null)
                        )
                        NotAuthorized
                    }

                } else {
                    Logger.logDebugWithTag("TokenManager", "Failed:  " )
                    TokenError("Refresh failed: ${response.code()}")
                }

            }




        } catch (e: Exception) {
            // A message-less exception becomes "Unknown error". The finally block still resets
            // isRefreshing.
            TokenError(e.message ?: "Unknown error")
        } finally {
            self.isRefreshing.set(false)
        }
    }

}
