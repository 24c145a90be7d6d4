/*
 * One shared Gson; fromJson takes a Class, so generic type arguments are lost.
 */
package com.dream.baselib.utils

import com.google.gson.Gson

object JsonUtils {
    val gson = Gson()

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
