/*
 * A single-method listener for login outcomes, plus a failure result and the UserManager name for
 * PayManager.
 */
package com.manager

/** Told how a login ended (the Mine tab's login row). */
fun interface LoginResultListener {
    fun onResult(result: LoginResult)
}

/** The login failed with [message]. */
class LoginFailure(val loginType: String, val message: String) : LoginResult()

/** The account calls under the name the Mine tab's login listener uses. */
typealias UserManager = PayManager
