/*
 * Returns a suspend call that sets the shared duration type to BUY_DURATION before fetching goods
 * info, so the fetch uses that mode.
 */
package app.api

import billing.DurationType
import com.dream.baselib.network.BaseResponse
import oooO0OOOoo.data.GoodsInfo
import retrofit2.Response

internal val goodsInfoLambda: suspend () -> Response<BaseResponse<GoodsInfo>> = {
  PaymentApi.currentDurationType = DurationType.BUY_DURATION
  PaymentApi.getDurationType().fetchGoodsInfo()
}
