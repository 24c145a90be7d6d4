/*
 * Retries a refused call with a refreshed bearer token. Any refresh result other than Success
 * returns null, so OkHttp gives the refused response back to the caller.
 */
package auth.manager

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 on a call that carried a bearer token: refreshes the token (RefreshTokenCoroutine)
 * and repeats the call once with the new one.
 */
object TokenAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // priorResponse is set once OkHttp has already retried this call, so this caps the retry
        // at one. Requests that carry no Authorization header are left alone.
        if (response.request.header("Authorization") == null || response.priorResponse != null) return null
        val result = runBlocking { TokenManager.getInstance().refreshToken() }
        return (result as? Success)?.let { response.request.newBuilder().header("Authorization", "Bearer ${it.token}").build() }
    }
}
