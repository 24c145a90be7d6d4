/*
 * Turns the callback-based login of AggregationLoginManager into a resumed suspension.
 * LoginCallback wraps the continuation that PayManager waits on and resumes it once, either with
 * LoginSuccess, which carries the type and login data, or with LoginCancelled.
 */
package com.manager

import app.AggregationLoginManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** How a login that a payment asked for ended. */
sealed class LoginResult

/** Logged in with [loginType]: the payment goes on. */
class LoginSuccess(val loginType: String, val data: Map<String, String>) : LoginResult()

/** The user closed the login screen: the payment stops. */
class LoginCancelled(val loginType: String) : LoginResult()

/** PayManager's name for a login that succeeded. */
typealias LoginClickHandler = LoginSuccess

/** Resumes the payment that waits in PayManager.ensureLogin with how the login ended. */
class LoginCallback(private val cont: CancellableContinuation<LoginResult?>) : AggregationLoginManager.LoginCallback {
    override fun onLoginSuccess(loginType: String, loginData: Map<String, String>) {
        // isActive keeps a second callback, or one that arrives after cancellation, from resuming
        // again; resuming twice would throw IllegalStateException.
        if (cont.isActive) cont.resume(LoginSuccess(loginType, loginData))
    }

    override fun onLoginCancelled(loginType: String) {
        if (cont.isActive) cont.resume(LoginCancelled(loginType))
    }
}
