/*
 * Suspends until TokenManager's refresh completes and returns its TokenResult unchanged.
 */
package com.dream.common.manager

import auth.manager.TokenManager
import auth.manager.TokenResult

/** The login session: renewing it renews the access token. */
object SessionManager {
    suspend fun refreshSession(): TokenResult = TokenManager.getInstance().refreshToken()
}
