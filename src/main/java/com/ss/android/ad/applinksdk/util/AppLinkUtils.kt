/*
 * Small helpers for merging JSON objects, lenient number parsing, picking a fallback string and
 * classifying URLs. The two URL checks consult switches from AppLinkSettings.
 */
package com.ss.android.ad.applinksdk.util

import android.net.Uri
import android.os.Build
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONException
import org.json.JSONObject

object AppLinkUtils {

    @JvmStatic
    fun merge(vararg jsonList : JSONObject?): JSONObject {
        val merged = JSONObject()
        if (jsonList.isNotEmpty()) {
            jsonList.forEach {
                if (null != it) {
                    it.copyInto(merged)
                }
            }
        }
        return merged
    }

    private fun JSONObject.copyInto(target:JSONObject):JSONObject {
        try {
            val sourceKeys = keys()
            while (sourceKeys.hasNext()) {
                val key = sourceKeys.next()
                target.put(key, get(key))
            }
        } catch (e : JSONException) {
            e.printStackTrace()
        }
        return target
    }

    /**
     * A null object, a missing key or a value that is not an integer yields 0; for example, "12"
     * gives 12 and "1.5" gives 0, because optString returns "" and toLong then fails.
     */
    fun parseLong(jsonObject: JSONObject?, key: String?): Long {
        return if (null != jsonObject) {
            val value = jsonObject.optString(key)
            try {
                value.toLong()
            } catch (e: NumberFormatException) {
                0
            }
        } else 0
    }

    /**
     * Returns the first argument that is neither null nor empty, or "" if there is none; for
     * example, (null, "", "x") gives "x".
     */
    fun firstNonEmpty(vararg strArray: String?): String {
        for (param in strArray) {
            if (null != param && param.isNotEmpty()) {
                return param
            }
        }
        return ""
    }

    fun isQuickAppUrl(openUrl: String?): Boolean {
        return if (null != openUrl && openUrl.isNotEmpty()) {
            val scheme = Uri.parse(openUrl).scheme
            val enableQuickApp = AppLinkSettings.getSettings().optInt("enable_quick_app" , 0)
            //quickapp scheme
           if (enableQuickApp == 0) "hap" == scheme || "hwfastapp" == scheme
            else {
               //http scheme
               "hap" == scheme || "hwfastapp" == scheme || openUrl.startsWith(
                   "http://hapjs.org/app"
               ) || openUrl.startsWith("https://hapjs.org/app")
           }
        } else false
    }

    fun isXiaomiMarketUri(uri : Uri?) : Boolean {
        val appLinkSettings = AppLinkSettings.getSettings()
        // True only when enable_mi_market is 1 (the default), the URI scheme is "market", and the
        // device manufacturer contains "xiaomi" ignoring case. A null URI gives false.
        return appLinkSettings.optInt("enable_mi_market", 1) == 1 && ("market" == uri?.scheme || "market" == uri?.scheme) && run {
            val manufacturer = Build.MANUFACTURER
            manufacturer?.lowercase(Locale.getDefault())?.contains("xiaomi") == true
        }
    }

}
