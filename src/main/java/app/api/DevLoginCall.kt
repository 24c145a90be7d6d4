/*
 * Builds a device-number login from form fields and a signed TokenRequest, both sent to devLogin.
 */
package app.api

import oooO0OOOoo.data.TokenRequest
import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.AppKeyValueStore
import com.dream.baselib.utils.DeviceUtils
import com.dream.common.utils.CommonUtils

val DevLoginCall = suspend {
    val fd = buildMap<String, String> {
        this["grant_type"] = "app"
        this["loginId"] = DeviceUtils.digest(AppKeyValueStore.getString("android_id"))
        this["scope"] = "user"
    }
    // The same timestamp goes into both the signature and the request.
    val timeStamp = System.currentTimeMillis()
    // Fields are joined with no separators and use the raw android_id, while the request below
    // carries its digest.
    val signature = "type=DEVICE_NUM" + "appId=${CommonUtils.getAppId(AppConfigUtils.getContext())}" + "loginId=${AppKeyValueStore.getString(
        "android_id")}" + "timeStamp=$timeStamp"
    val su = DeviceUtils.sign(signature)
    val dd = TokenRequest(
        su,
        null,
        DeviceUtils.digest(AppKeyValueStore.getString("android_id")),
        null,
        null,
        timeStamp,
        "DEVICE_NUM"
    )
    ApiClient.durationType.devLogin(fd, dd)
}
