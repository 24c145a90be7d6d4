/*
 * Wraps one private preferences file, app_kv_store, plus read-only device and manifest queries.
 * init must run first, because the getters read both lateinit fields. Every write goes through
 * apply, which updates memory at once and saves to disk later. Missing strings read back as "",
 * and put sends any value to the matching typed setter or to JSON.
 */
package com.dream.baselib.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

/** Key-value store of the app (setters take the value first, then the key) and device facts. */
object AppKeyValueStore {

    private lateinit var prefs: SharedPreferences
    private lateinit var appContext: Context

    /** The store itself, as the log lines of its callers name it. */
    val instance: AppKeyValueStore get() = this

    fun init(context: Context) {
        appContext = context.applicationContext
        prefs = appContext.getSharedPreferences("app_kv_store", Context.MODE_PRIVATE)
    }

    /** The string under [key], or "" when there is none. */
    @JvmStatic
    fun getValue(key: String): String = getString(key)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun putBoolean(value: Boolean, key: String) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** Name of the app's main process. */
    fun currentProcess(context: Context): String? = context.applicationInfo.processName

    /**
     * Reads the build's debuggable flag, so a release build returns false whatever the logger
     * settings.
     */
    fun isDebug(): Boolean = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** The phone's brand in lower case, as the ROM checks compare it (for instance "oppo"). */
    fun getRomBrand(context: Context): String = Build.BRAND.lowercase()

    fun isFlyme(context: Context): Boolean = Build.DISPLAY.contains("flyme", ignoreCase = true)

    /** The distribution channel named in the manifest's meta-data. */
    fun isMiui(context: Context): String = getEmuiVersion(context, "UMENG_CHANNEL")

    /** The manifest meta-data value under [key], or "" when there is none. */
    fun getEmuiVersion(context: Context, key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest declares none; a value that is not text is turned
        // into text, so an integer 100 reads as "100".
        return info.metaData?.get(key)?.toString() ?: ""
    }

    fun isClassPresent(name: String): Boolean =
        try {
            // forName also initializes the class when it is found; only ClassNotFoundException is
            // turned into false.
            Class.forName(name)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    /** The string under [key], or "" when there is none. */
    fun getString(key: String): String = prefs.getString(key, null) ?: ""

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(value: Int, key: String) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putString(value: String, key: String) {
        prefs.edit().putString(key, value).apply()
    }

    /** Stores [value] under [key]: numbers, flags and text as they are, anything else as JSON. */
    fun put(value: Any?, key: String) {
        // Floats and doubles fall to the JSON branch, so 1.5 is stored as the text "1.5".
        when (value) {
            is Int -> putInt(value, key)
            is Long -> prefs.edit().putLong(key, value).apply()
            is Boolean -> putBoolean(value, key)
            is String -> putString(value, key)
            // A null value deletes the key, so a later getString returns "".
            null -> remove(key)
            else -> putObject(value, key)
        }
    }

    /**
     * Read back with getString plus JsonUtils.fromJson and the same class.
     */
    fun putObject(value: Any, key: String) = putString(JsonUtils.gson.toJson(value), key)

    fun saveObject(value: Any, key: String) = putObject(value, key)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** [value] in Base64, as the backend takes the client key. */
    fun encode(value: String): String = android.util.Base64.encodeToString(value.toByteArray(), android.util.Base64.NO_WRAP)

    fun logError(message: String) {
        android.util.Log.e("AppKeyValueStore", message)
    }

    fun getDeviceId(context: Context): String = AppConfigUtils.deviceId()
}
