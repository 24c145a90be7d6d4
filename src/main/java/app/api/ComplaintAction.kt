/*
 * Submits the stored ComplaintRequest through AuthRepository.durationType.complaint and passes the
 * TokenManager token prefixed with "Bearer ".
 */
package app.api

import auth.manager.TokenManager
import com.dream.baselib.network.BaseResponse
import oooO0OOOoo.data.ComplaintRequest
import retrofit2.Response

class ComplaintAction(private val quest: ComplaintRequest) {
    suspend operator fun invoke(): Response<BaseResponse<Boolean>> {
        // The token is read on each call, not when the action is constructed.
        return AuthRepository.durationType.complaint(
            quest,
            "Bearer ${TokenManager.getInstance().token}"
        )
    }
}
