// Stand-in for the closed PAI SDK's small utilities: the context holders, logging, preferences
// and the device id.
package com.bytedance.sdk.pai.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.bytedance.sdk.pai.core.PAISdkContext
import java.util.UUID

object ContextHolder {
    @JvmStatic
    fun getContext(): Context = PAISdkContext.context ?: error("PAISdk.init was not called")
}

object AppContextProvider {
    @JvmStatic
    fun getContext(): Context = ContextHolder.getContext()
}

object Logger2 {
    private const val TAG = "PAISdk"

    @JvmStatic
    fun log(message: String) = log(TAG, message)

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun info(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}

/** SharedPreferences of one name; the empty name is the SDK's own file. */
class SPUtils private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(name: String): SPUtils = SPUtils(
            ContextHolder.getContext()
                .getSharedPreferences(name.ifEmpty { "pai_sdk_sp" }, Context.MODE_PRIVATE)
        )
    }
}

/** The device id: made once at random and kept in the SDK's preferences. */
class DeviceInfoProvider private constructor() {

    @Synchronized
    fun getDid(): String {
        val sp = SPUtils.getInstance("")
        return sp.getString("did", null) ?: UUID.randomUUID().toString().also { sp.putString("did", it) }
    }

    companion object {
        private val instance = DeviceInfoProvider()

        @JvmStatic
        fun getInstance(): DeviceInfoProvider = instance
    }
}

object JSON {
    /** The JSON object in text, or null when text is not one. */
    @JvmStatic
    fun build(text: String?): org.json.JSONObject? = try {
        text?.let { org.json.JSONObject(it) }
    } catch (e: org.json.JSONException) {
        null
    }
}

object JsonParser {
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = com.google.gson.Gson().fromJson(json, type)
}
