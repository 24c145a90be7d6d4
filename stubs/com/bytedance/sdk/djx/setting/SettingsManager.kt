// Stand-in for the closed DJX SDK's settings manager: keeps the last fetched settings as JSON in
// SharedPreferences under its name, and tells its listeners when new settings arrive.
package com.bytedance.sdk.djx.setting

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnSettingsUpdateListener {
    fun onSettingsUpdate(settings: JSONObject)
}

class SettingsManager private constructor(context: Context, name: String) {

    /** Told the settings that loadSettings found (null when none are stored). */
    fun interface LoadCallback {
        fun onLoaded(settings: JSONObject?)
    }

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val listeners = CopyOnWriteArrayList<OnSettingsUpdateListener>()

    fun registerListener(listener: OnSettingsUpdateListener) {
        listeners.add(listener)
    }

    /** Stores the fetched settings object and hands it to every listener. */
    fun onApiSuccess(result: Any?) {
        val json = Gson().toJson(result)
        prefs.edit().putString(KEY, json).apply()
        val settings = JSONObject(json)
        listeners.forEach { it.onSettingsUpdate(settings) }
    }

    /** A failed fetch keeps the stored settings. */
    fun onApiFailure(error: Any?) {
        Log.w("SettingsManager", "settings fetch failed: $error")
    }

    /** Hands the stored settings to callback; force is accepted for the callers' signature. */
    fun loadSettings(force: Boolean, callback: LoadCallback) {
        callback.onLoaded(prefs.getString(KEY, null)?.let { JSONObject(it) })
    }

    companion object {
        private const val KEY = "settings"
        private val instances = HashMap<String, SettingsManager>()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, name: String): SettingsManager =
            instances.getOrPut(name) { SettingsManager(context.applicationContext, name) }
    }
}
