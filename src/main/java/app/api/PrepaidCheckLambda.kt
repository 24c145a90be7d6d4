/*
 * Builds a deferred prepaid-id check that sends the id and the current bearer token when run.
 */
package app.api

import auth.manager.TokenManager
import com.dream.baselib.network.BaseResponse
import retrofit2.Response

internal fun prepaidCheckLambda(prepaidId: String): suspend () -> Response<BaseResponse<Boolean>> = {
  PaymentApi.getDurationType().checkPrepaid(
    prepaidId,
    "Bearer ${TokenManager.getInstance().token}",
  )
}
