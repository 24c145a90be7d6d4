/*
 * Builds a deferred pay-status query. When run, it reads the cached user JSON for a packet id and
 * sends that id with the trade number and the current bearer token.
 */
package app.api

import auth.manager.TokenManager
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.JsonUtils
import logging.AdLogger
import oooO0OOOoo.data.UserInfo
import retrofit2.Response

internal fun payStatusLambda(outTradeNo: String): suspend () -> Response<BaseResponse<Boolean>> = {
  val json = AppKeyValueStore.getString("user_info")
  val userInfo: UserInfo? = if (json.isNotEmpty()) {
    // Malformed cached JSON is logged and treated as no user, so the status query is still sent.
    try {
      JsonUtils.fromJson(json, UserInfo::class.java)
    } catch (e: Exception) {
      AdLogger.log(AppKeyValueStore, "解析对象失败: user_info $e")
      null
    }
  } else null

  // A missing user yields the literal "null" as packet id
  PaymentApi.getDurationType().queryPayStatus(
    userInfo?.packetId.toString(),
    outTradeNo,
    "Bearer ${TokenManager.getInstance().token}",
  )
}
