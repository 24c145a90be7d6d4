/*
 * Stores NativeAppLinkModel objects as strings in a private SharedPreferences file keyed by model
 * id. The call returns false only when there is no application to open the preferences from.
 */
package com.ss.android.ad.applinksdk.util

import android.content.Context
import com.ss.android.ad.applinksdk.core.AppLinkSdk
import com.ss.android.ad.applinksdk.model.NativeAppLinkModel
import java.util.concurrent.TimeUnit

object AppLinkModelStore {


    fun saveModel(appLinkModel: NativeAppLinkModel): Boolean {
        val pref = AppLinkSdk.application?.getSharedPreferences("sp_ad_applink_model", Context.MODE_PRIVATE)
        pref?.edit()?.run {
            //clean model if necessary
            if (pref.all.size >= MAX_SIZE) {
                val allKey = pref.all.keys
                allKey.forEach {
                    val oldModel = NativeAppLinkModel.fromJson(pref.getString(it, null))
                    if (null != oldModel && System.currentTimeMillis() - oldModel.getTimestamp() > TimeUnit.HOURS.toMillis(1)) {
                        remove(it)
                    }
                }
            }
            //add new model
            putString(appLinkModel.getId().toString(), appLinkModel.toString()).apply()
            return true
        }
        return false
    }


    private const val MAX_SIZE = 16
}
