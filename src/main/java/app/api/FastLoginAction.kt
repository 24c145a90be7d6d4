/*
 * Builds a fast-login request from the given token, a device id formatted from the stored
 * android_id, and the encoded client key. It then posts the request with fixed grant_type and
 * scope values.
 */
package app.api

import com.dream.baselib.network.BaseResponse
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.DeviceUtils
import oooO0OOOoo.data.FastLoginRequest
import oooO0OOOoo.data.TokenResponse
import retrofit2.Response

class FastLoginAction(private val token: String) {
    suspend operator fun invoke(): Response<BaseResponse<TokenResponse>> {
        val androidId = AppKeyValueStore.getString("android_id")
        val uniCode = DeviceUtils.formatDeviceId(androidId)
        val tt = AppConfigUtils.clientKey
        // Only the encoded form of the client key goes into the request.
        val data = AppKeyValueStore.encode(tt)
        val request = FastLoginRequest(token, uniCode, data)
        return AuthRepository.durationType.fastLogin(
            buildMap {
                put("grant_type", "app")
                put("scope", "user")
            },
            request
        )
    }
}
