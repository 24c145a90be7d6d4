/*
 * Fetches session info from AuthRepository.durationType without attaching any token.
 */
package app.api

import com.dream.baselib.network.BaseResponse
import retrofit2.Response

class SessionInfoAction {
    suspend operator fun invoke(): Response<BaseResponse<String>> =
        AuthRepository.durationType.sessionInfo()
}
