/*
 * Requests a token by sending the caller's TokenRequest with a parameter map of grant_type,
 * loginId and scope.
 */
package app.api

import com.dream.baselib.network.BaseResponse
import oooO0OOOoo.data.TokenRequest
import oooO0OOOoo.data.TokenResponse
import retrofit2.Response

class OpenIdTokenAction(private val request: TokenRequest, private val openId: String) {
    suspend operator fun invoke(): Response<BaseResponse<TokenResponse>> {
        return AuthRepository.durationType.requestToken(
            buildMap {
                put("grant_type", "app")
                // loginId holds the openId given at construction.
                put("loginId", openId)
                put("scope", "user")
            },
            request
        )
    }
}
