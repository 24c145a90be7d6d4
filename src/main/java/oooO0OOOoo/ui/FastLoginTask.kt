/*
 * Fetches a token from OneKeyLogin for the activity. LoginResultHandler then gets a type-3 success
 * with that token, or a type-3 failure with the result's message. Nothing is returned; the outcome
 * reaches the screen through the handler's flow.
 */
package oooO0OOOoo.ui

import kotlinx.coroutines.CoroutineScope
import onekey.OneKeyLogin

/** One-click login: asks the carrier for this phone's token and logs in with it (login type 3). */
class FastLoginTask(private val activity: LoginActivity, private val extra: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = OneKeyLogin.getToken(activity)
        LoginResultHandler.handle(
            if (result.token != null) LoginResult.LoginSuccess(3, result.token)
            else LoginResult.LoginFailed(3, result.message)
        )
    }
}
