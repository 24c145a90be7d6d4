/*
 * Singleton bridge from the login paths to the screen: handle turns any LoginResult into a
 * LoginResultBase and emits it on results, which LoginCallback collects.
 */
package oooO0OOOoo.ui

import kotlinx.coroutines.flow.MutableSharedFlow

/** Hands login attempts to the login screen's LoginCallback, which runs LoginFlow for each. */
object LoginResultHandler {
    /**
     * There is no replay, so a result emitted while nothing collects is lost. With a collector, up
     * to 8 results can wait; after that tryEmit returns false and the result is dropped.
     */
    val results = MutableSharedFlow<LoginResult.LoginResultBase>(extraBufferCapacity = 8)

    fun handle(result: LoginResult) {
        // A plain result becomes a success with phone as accessToken (empty if null) and code as
        // extra: LoginResult(4, "8421", "555") gives LoginSuccess(4, "555", extra = "8421").
        results.tryEmit(
            result as? LoginResult.LoginResultBase
                ?: LoginResult.LoginSuccess(result.type, result.phone.orEmpty(), extra = result.code)
        )
    }
}
