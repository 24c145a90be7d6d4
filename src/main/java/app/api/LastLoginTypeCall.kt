/*
 * Fetches the last login type using a key digested twice from the app context.
 */
package app.api

import com.dream.baselib.utils.AppConfigUtils
import com.dream.baselib.utils.DeviceUtils
import com.dream.baselib.utils.Md5Utils

val LastLoginTypeCall = suspend {
    val key = DeviceUtils.digest(Md5Utils.digest(AppConfigUtils.getContext()))
    ApiClient.durationType.fetchLastLoginType(key)
}
