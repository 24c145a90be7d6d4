/*
 * Collects every LoginResultBase that LoginResultHandler emits and runs a LoginFlow for each, with
 * the activity and the scope. collect suspends for as long as the scope lives. Each flow finishes
 * before the next result is taken.
 */
package oooO0OOOoo.ui

import kotlinx.coroutines.CoroutineScope

/** Runs on the login screen's lifecycle: each login attempt goes through LoginFlow, one after the other. */
class LoginCallback(private val activity: LoginActivity, private val extra: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoginResultHandler.results.collect { LoginFlow(activity, it)(scope) }
    }
}
