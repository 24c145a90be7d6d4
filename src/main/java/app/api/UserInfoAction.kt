/*
 * Fetches the current user's info and passes the TokenManager token prefixed with "Bearer ".
 */
package app.api

import auth.manager.TokenManager
import com.dream.baselib.network.BaseResponse
import oooO0OOOoo.data.UserInfo
import retrofit2.Response

class UserInfoAction {
    suspend operator fun invoke(): Response<BaseResponse<UserInfo>> =
        AuthRepository.durationType.userInfo("Bearer ${TokenManager.getInstance().token}")
}
