/*
 * Patches an ad model from revise info cached by the model's cid, when the host app info allows
 * it. An LruMap is read, keyed by cid. The log extra is replaced only when it is missing or not
 * valid JSON. The package name and open URL are overwritten when the cache holds a different,
 * non-empty value.
 */
package com.ss.android.ad.applinksdk.core

import com.ss.android.ad.applinksdk.model.AppLinkModel
import com.ss.android.ad.applinksdk.model.AppLinkReviseInfo
import com.ss.android.ad.applinksdk.util.AppLinkLogger
import com.ss.android.ad.applinksdk.util.LruMap
import org.json.JSONException
import org.json.JSONObject

object AppLinkReviser {
    private val cache = ModelCache()

    private fun findCached(l: Long): AppLinkReviseInfo? {
        return cache[l]
    }

    fun reviseModel(applinkModel: AppLinkModel) {
        if (isReviseEnabled() && applinkModel.isAd()) {
            val info = findCached(applinkModel.getCid())
            if (info != null) {
                val s = applinkModel.getLogExtra()
                // For example, a log extra of "abc" is replaced, while any valid JSON object is
                // kept even if it differs from the cache.
                if (s == null || s.length == 0 || !isJsonValid(applinkModel.getLogExtra())) {
                    applinkModel.setLogExtra(info.logExtra)
                    AppLinkLogger.log(null, "revise logExtra")
                }
                val s1 = info.packageName
                if (s1 != null && s1.length != 0 && info.packageName != applinkModel.getPackageName()) {
                    applinkModel.setPackageName(info.packageName)
                    AppLinkLogger.log(null, "revise packageName")
                }
                val s2 = info.openUrl
                if (s2 != null && s2.length != 0 && info.openUrl != applinkModel.getOpenUrl()) {
                    applinkModel.setOpenUrl(info.openUrl)
                    AppLinkLogger.log(null, "revise openUrl")
                }
            }
        }
    }

    /**
     * Null gives false. A JSON array such as "[1]" also gives false, because JSONObject throws on
     * it.
     */
    private fun isJsonValid(s: String?): Boolean {
        var z = false
        if (s != null) {
            try {
                JSONObject(s)
                z = true
            } catch (e1: JSONException) {
            }
        }
        return z
    }

    private fun isReviseEnabled(): Boolean {
        // A missing key reads as 1, so revision is on by default; any other value, such as 0 or 2,
        // turns it off.
        return AppLinkSdk.appInfoProvider.appInfo().optInt("enable_revise_data", 1) == 1
    }

    class ModelCache : LruMap<Long, AppLinkReviseInfo>(8, 8)
}
