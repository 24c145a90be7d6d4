/*
 * Runs every backend request through one helper that switches to the IO dispatcher, unwraps the
 * BaseResponse and turns refusals and exceptions into a logged null. The Retrofit service is
 * created lazily on first use, registered under one key with the token authenticator. Boolean
 * calls compare the result with true, so a null from a failure and a false from the server both
 * read as false. refreshToken alone skips the helper and returns the raw response, so its callers
 * can read the status themselves.
 */
package app.api

import auth.manager.TokenManager
import auth.manager.TokenAuthenticator
import com.dream.baselib.network.BaseResponse
import com.dream.baselib.network.NetworkClient
import com.dream.baselib.network.NetworkConfig
import com.dream.common.api.model.AdConfigResponse
import com.dream.common.api.model.AdLocationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AdLogger
import oooO0OOOoo.data.ComplaintRequest
import oooO0OOOoo.data.GoodsInfo
import oooO0OOOoo.data.LastLoginTypeResponse
import oooO0OOOoo.data.TokenRequest
import oooO0OOOoo.data.TokenResponse
import oooO0OOOoo.data.UserInfo
import oooO0OOOoo.data.WxPayResponse
import oooO0OOOoo.data.ZfbPayResponse
import retrofit2.Response

/** The backend under the names its callers use: one repository. */
typealias ApiClient = ApiService
typealias AuthRepository = ApiService
typealias ComplaintApi = ApiService

/**
 * The repository of the app's backend: each call runs one request of this package off the main
 * thread and gives its data, or null when the request fails or the server refuses it.
 */
object ApiService {
    /**
     * The name the service is registered and looked up under; register and getApiService must use
     * the same key.
     */
    private const val KEY = "api_key"

    /**
     * Returns the object itself, so shared and ApiService are one instance.
     */
    val shared: ApiService get() = this

    /** The Retrofit service; a 401 on a call with a token refreshes the token and repeats the call. */
    val durationType: AuthApi by lazy {
        // lazy's default synchronized mode runs this registration once, on the first request, even
        // if two threads reach it together.
        NetworkClient.register(false, KEY, NetworkConfig.baseUrl) { authenticator(TokenAuthenticator) }
        NetworkClient.getApiService(KEY, AuthApi::class.java)
    }

    private suspend fun <T> call(request: suspend () -> Response<BaseResponse<T>>): T? = withContext(Dispatchers.IO) {
        try {
            // Retrofit gives a null body for a non-2xx HTTP status, so such replies take the
            // refused path below.
            val body = request().body()
            // A successful reply with null data also returns null, so null alone does not tell a
            // failure from an empty answer. Example: isSuccess false with msg "x" logs "request
            // refused: x".
            if (body != null && body.isSuccess) body.data else null.also { AdLogger.log(this@ApiService, "request refused: ${body?.msg}") }
        } catch (e: Exception) {
            AdLogger.log(this@ApiService, "request failed: $e")
            null
        }
    }

    /** Device login. */
    suspend fun fetchConfig(): TokenResponse? = call(DevLoginCall)

    /** WeChat/QQ login with the provider's [openId]. */
    suspend fun submitToken(request: TokenRequest, openId: String): TokenResponse? = call(OpenIdTokenAction(request, openId)::invoke)

    /** One-click login with the carrier's token. */
    suspend fun fetchByKey(token: String): TokenResponse? = call(FastLoginAction(token)::invoke)

    /** SMS-code login. */
    suspend fun uploadRecord(code: String, phone: String): TokenResponse? = call(PhoneLoginAction(code, phone)::invoke)

    /** Sends an SMS code to [phone]. */
    suspend fun sendCode(phone: String): Boolean = call(ValidCodeCall(phone, TokenManager.getInstance().token.orEmpty())) == true

    /** Binds a WeChat/QQ account to the logged-in user; the answer's status 0 means bound. */
    suspend fun refreshToken(request: TokenRequest): BaseResponse<Any>? = withContext(Dispatchers.IO) {
        try {
            // A null token is written into the header as "Bearer null" by the string template.
            durationType.bindAccount(request, "Bearer ${TokenManager.getInstance().token}").body()
        } catch (e: Exception) {
            // Unlike call, a failure here returns null without logging.
            null
        }
    }

    suspend fun fetchUserInfo(): UserInfo? = call(UserInfoAction()::invoke)

    /** Which account type this device last logged in with. */
    suspend fun fetchSessionInfo(): LastLoginTypeResponse? = call(LastLoginTypeCall)

    /** The login label text. */
    suspend fun fetchSummary(): String? = call(SessionInfoAction()::invoke)

    suspend fun fetchAppConfig(): AdConfigResponse? = call { durationType.appConfig() }

    /** The default ad slots, for placements whose switch carries no code. */
    suspend fun fetchAdLocation(): AdLocationResponse? = call { durationType.adLocation() }

    /** The VIP plans. */
    suspend fun fetchProfile(): GoodsInfo? = call(goodsInfoLambda)

    /** A WeChat order. */
    suspend fun submitPayment(id: Long, realPrice: Double, reducedSwitch: Boolean, type: String, name: String): WxPayResponse? =
        call(wxPayLambda(id, realPrice, reducedSwitch, type, name))

    /** An Alipay order. */
    suspend fun requestPayment(id: Long, realPrice: Double, reducedSwitch: Boolean, type: String, name: String): ZfbPayResponse? =
        call(zfbPayLambda(id, realPrice, reducedSwitch, type, name))

    /** Whether the WeChat order [prepayId] is paid. */
    suspend fun isPaid(prepayId: String): Boolean = call(prepaidCheckLambda(prepayId)) == true

    /** Whether the Alipay order [outTradeNo] is paid. */
    suspend fun queryPayStatus(outTradeNo: String): Boolean = call(payStatusLambda(outTradeNo)) == true

    /** Deletes the logged-in account at the server. */
    suspend fun deleteAccount(): Boolean = call { durationType.deleteAccount("Bearer ${TokenManager.getInstance().token}") } == true

    /**
     * A refused complaint and a failed request both return false.
     */
    suspend fun submitComplaint(request: ComplaintRequest): Boolean = call(ComplaintAction(request)::invoke) == true
}
