package app.api

import app.manager.AuthManager
import app.diagnostics.TokenStore

val CheckBearerTokenCall = suspend {
    AuthManager.getInstance()
    // Header value needs the "Bearer " prefix, including its trailing space.
    ApiClient.durationType.fetchByKey("Bearer "+TokenStore.getAccessToken())
}
