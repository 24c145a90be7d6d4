/*
 * Builds a deferred createZfbPay order. When run, it reads the cached user JSON, takes its packet
 * id, and builds a pay request from it and the product fields, sent with the current bearer token.
 */
package app.api

import auth.manager.TokenManager
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.JsonUtils
import logging.AdLogger
import oooO0OOOoo.data.UserInfo
import oooO0OOOoo.data.ZfbPayResponse
import retrofit2.Response

/**
 * The lambda captures only its arguments, so the stored user and token are read each time it is
 * invoked.
 */
internal fun zfbPayLambda(
  id: Long,
  realPrice: Double,
  reducedSwitch: Boolean,
  type: String,
  name: String,
): suspend () -> Response<BaseResponse<ZfbPayResponse>> = {
  val json = AppKeyValueStore.getString("user_info")
  val userInfo: UserInfo? = if (json.isNotEmpty()) {
    // Bad or outdated cached JSON is logged, and the request proceeds with a null packet id.
    try {
      JsonUtils.fromJson(json, UserInfo::class.java)
    } catch (e: Exception) {
      AdLogger.log(AppKeyValueStore, "解析对象失败: user_info $e")
      null
    }
  } else null

  PaymentApi.getDurationType().createZfbPay(
    PaymentApi.createPayRequest(
      id = id,
      realPrice = realPrice,
      reducedSwitch = reducedSwitch,
      type = type,
      name = name,
      packetId = userInfo?.packetId,
    ),
    "Bearer ${TokenManager.getInstance().token}",
  )
}
