/*
 * Declares the backend's HTTP calls for Retrofit to implement: logins that return tokens, account
 * and user lookups, app settings, goods, orders and pay-status checks. Every call is a suspend
 * function that returns Retrofit's Response around a BaseResponse. An HTTP error status therefore
 * comes back as a Response for the caller to inspect rather than as an exception, while a
 * connection failure still throws. Calls made for a logged-in user take the full Authorization
 * header value from the caller, and the token calls made before login take none. The companion's
 * shared getter points callers at ApiService instead of at this interface.
 */
package app.api

import com.dream.baselib.network.BaseResponse
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdLocationResponse
import oooO0OOOoo.data.ComplaintRequest
import oooO0OOOoo.data.FastLoginRequest
import oooO0OOOoo.data.GoodsInfo
import oooO0OOOoo.data.LastLoginTypeResponse
import oooO0OOOoo.data.PayRequest
import oooO0OOOoo.data.PhoneNumberRequest
import oooO0OOOoo.data.TokenRequest
import oooO0OOOoo.data.TokenResponse
import oooO0OOOoo.data.UserInfo
import oooO0OOOoo.data.ValidCodeRequest
import oooO0OOOoo.data.WxPayResponse
import oooO0OOOoo.data.ZfbPayResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The app's backend (Retrofit). Token calls take grant_type/scope/loginId as [QueryMap] and a JSON body. */
interface AuthApi {
    /**
     * Each map entry becomes one query parameter, sent next to the request body.
     */
    @POST("oauth/device")
    suspend fun loginByDevice(@QueryMap params: Map<String, String>, @Body request: TokenRequest): Response<BaseResponse<TokenResponse>>

    /**
     * Posts to the same path with the same arguments as loginByDevice, so the server cannot tell
     * the two calls apart.
     */
    @POST("oauth/device")
    suspend fun devLogin(@QueryMap params: Map<String, String>, @Body request: TokenRequest): Response<BaseResponse<TokenResponse>>

    /**
     * Unlike the other token calls, this one sends no body: the refresh token travels as a query
     * parameter together with the grant type and scope.
     */
    @POST("oauth/refresh")
    suspend fun refreshToken(
        @Query("grant_type") grantType: String,
        @Query("scope") scope: String,
        @Query("refresh_token") refreshToken: String,
    ): Response<BaseResponse<TokenResponse>>

    @POST("oauth/phone")
    suspend fun phoneLogin(@QueryMap params: Map<String, String>, @Body request: PhoneNumberRequest): Response<BaseResponse<TokenResponse>>

    @POST("oauth/fast")
    suspend fun fastLogin(@QueryMap params: Map<String, String>, @Body request: FastLoginRequest): Response<BaseResponse<TokenResponse>>

    @POST("oauth/openid")
    suspend fun requestToken(@QueryMap params: Map<String, String>, @Body request: TokenRequest): Response<BaseResponse<TokenResponse>>

    /**
     * The header string is sent exactly as passed, so the caller must include any prefix the
     * server expects.
     */
    @POST("user/bind")
    suspend fun bindAccount(@Body request: TokenRequest, @Header("Authorization") auth: String): Response<BaseResponse<Any>>

    @POST("sms/code")
    suspend fun validCode(@Body request: ValidCodeRequest): Response<BaseResponse<Boolean>>

    @GET("user/info")
    suspend fun userInfo(@Header("Authorization") auth: String): Response<BaseResponse<UserInfo>>

    @GET("user/check")
    suspend fun fetchByKey(@Header("Authorization") auth: String): Response<BaseResponse<Boolean>>

    @GET("user/last-login-type")
    suspend fun fetchLastLoginType(@Query("key") key: String): Response<BaseResponse<LastLoginTypeResponse>>

    @GET("app/login-label")
    suspend fun sessionInfo(): Response<BaseResponse<String>>

    @GET("app/config")
    suspend fun appConfig(): Response<BaseResponse<AdConfigResponse>>

    @GET("app/ad-location")
    suspend fun adLocation(): Response<BaseResponse<AdLocationResponse>>

    @POST("user/delete")
    suspend fun deleteAccount(@Header("Authorization") auth: String): Response<BaseResponse<Boolean>>

    @POST("complaint")
    suspend fun complaint(@Body request: ComplaintRequest, @Header("Authorization") auth: String): Response<BaseResponse<Boolean>>

    @GET("goods")
    suspend fun fetchGoodsInfo(): Response<BaseResponse<GoodsInfo>>

    @POST("pay/wx")
    suspend fun createWxPay(@Body request: PayRequest, @Header("Authorization") auth: String): Response<BaseResponse<WxPayResponse>>

    @POST("pay/zfb")
    suspend fun createZfbPay(@Body request: PayRequest, @Header("Authorization") auth: String): Response<BaseResponse<ZfbPayResponse>>

    /**
     * Both the packet id and the order number are required query values; the Boolean in the body
     * is the server's answer for that order.
     */
    @GET("pay/status")
    suspend fun queryPayStatus(
        @Query("packetId") packetId: String,
        @Query("outTradeNo") outTradeNo: String,
        @Header("Authorization") auth: String,
    ): Response<BaseResponse<Boolean>>

    @GET("pay/prepaid")
    suspend fun checkPrepaid(@Query("prepayId") prepayId: String, @Header("Authorization") auth: String): Response<BaseResponse<Boolean>>

    companion object {
        /** The repository in front of this service. */
        val shared: ApiService get() = ApiService
    }
}
