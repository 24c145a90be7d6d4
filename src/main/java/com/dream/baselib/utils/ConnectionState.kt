/*
 * Fetches the token_store preferences through AppConfigUtils's context on every access, so
 * AppConfigUtils.initialize must run first; writes use apply and reads fall back to the given
 * default.
 */
package com.dream.baselib.utils

import android.content.Context
import android.content.SharedPreferences

/** The token store: access and refresh token in their own preferences file. */
object ConnectionState {
    val cachedHashBytes: SharedPreferences?
        get() = AppConfigUtils.getContext().getSharedPreferences("token_store", Context.MODE_PRIVATE)

    fun putString(key: String, value: String) {
        cachedHashBytes?.edit()?.putString(key, value)?.apply()
    }

    fun getString(key: String, default: String?): String? = cachedHashBytes?.getString(key, default)
}
