/*
 * Builds a suspend block sending phone, token and device id to validCode.
 */
package app.api

import oooO0OOOoo.data.ValidCodeRequest
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore

fun ValidCodeCall(
    phone: String,
    accessToken: String,
) = suspend {
    // The device id is looked up when the block runs, not when it is built.
    val deviceId = AppKeyValueStore.getDeviceId(AppConfigUtils.getContext())
    val data = ValidCodeRequest(
        phone,
        accessToken,
        deviceId
    )
    ApiClient.durationType.validCode(data)
}
