/*
 * Sends the stored token as a Bearer value to fetchByKey.
 */
package app.api

import auth.manager.TokenManager

val CheckBearerTokenCall = suspend {
    TokenManager.getInstance()
    ApiClient.durationType.fetchByKey("Bearer "+TokenManager.getInstance().token)
}
