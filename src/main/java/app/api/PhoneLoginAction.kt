/*
 * Logs in by phone number. The phone goes into the parameter map as loginId, and the body carries
 * the given code, a device id formatted from the stored android_id, and the encoded client key.
 */
package app.api

import com.dream.baselib.network.BaseResponse
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.DeviceUtils
import oooO0OOOoo.data.PhoneNumberRequest
import oooO0OOOoo.data.TokenResponse
import retrofit2.Response

class PhoneLoginAction(private val code: String, private val phone: String) {
    suspend operator fun invoke(): Response<BaseResponse<TokenResponse>> {
        return AuthRepository.durationType.phoneLogin(
            buildMap {
                put("grant_type", "app")
                put("scope", "user")
                put("loginId", phone)
            },
            PhoneNumberRequest(
                uniCode = DeviceUtils.formatDeviceId(AppKeyValueStore.getString("android_id")),
                code = code,
                data = AppKeyValueStore.encode(AppConfigUtils.clientKey)
            )
        )
    }
}
